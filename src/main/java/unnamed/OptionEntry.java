package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of an OptionList: the option's text and what choosing it does.
 */
public final class OptionEntry {
    public final CharSequence text;
    public final Function0<Unit> onClickListener;

    public OptionEntry(CharSequence text, Function0<Unit> onClickListener) {
        this.text = text;
        this.onClickListener = onClickListener;
    }
}
