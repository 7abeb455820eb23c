package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The steps of the stream parser's option sequence (MediaSourceParser), picked by kind: 3 turns
 * one "name=value" option into its pair (null when a side is missing or blank), 2 tells the
 * options that gave no pair, which the parser drops.
 */
public final class SequenceStep implements Function1 {
    public final int kind;

    public SequenceStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 2:
                return item == null;
            case 3: {
                List<String> keyValue = StringsKt.split((String) item, new char[]{'='}, false, 2);
                if (keyValue.size() != 2) {
                    return null;
                }
                String key = StringsKt.trim(keyValue.get(0)).toString();
                String value = StringsKt.trim(keyValue.get(1)).toString();
                return key.length() > 0 && value.length() > 0 ? new ArgPair(key, value) : null;
            }
            default:
                throw new IllegalStateException("unknown step " + kind);
        }
    }
}
