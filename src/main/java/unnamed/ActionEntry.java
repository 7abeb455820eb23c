package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of an ActionList: the action's text and what a click on it does.
 */
public final class ActionEntry {
    public final CharSequence text;
    public final Function0<Unit> callback;

    public ActionEntry(CharSequence text, Function0<Unit> callback) {
        this.text = text;
        this.callback = callback;
    }
}
