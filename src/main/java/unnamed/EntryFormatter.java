package unnamed;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * One line of PreferencesMap's text: "  key = value", a byte array shown by its contents.
 */
public final class EntryFormatter implements Function1<Map.Entry, CharSequence> {
    public static final EntryFormatter INSTANCE = new EntryFormatter();

    private EntryFormatter() {
    }

    @Override
    public CharSequence invoke(Map.Entry entry) {
        Object value = entry.getValue();
        String text = value instanceof byte[] ? Arrays.toString((byte[]) value) : String.valueOf(value);
        return "  " + entry.getKey() + " = " + text;
    }
}
