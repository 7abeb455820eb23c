package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of a ClickTarget list: its text and what a click on it does.
 */
public final class TextEntry {
    public final CharSequence text;
    public final Function0<Unit> onClickListener;

    public TextEntry(CharSequence text, Function0<Unit> onClickListener) {
        this.text = text;
        this.onClickListener = onClickListener;
    }
}
