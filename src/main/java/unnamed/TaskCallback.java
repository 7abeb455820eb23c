package unnamed;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.jvm.functions.Function2;

/**
 * Hands a back-end call's answer to the premium screen's callback as (result, exception), on the
 * main thread where the Parse SDK calls it: kind 1 for the device list reload, 2 for the purchase
 * check. Both kinds hand on the same way.
 */
public final class TaskCallback implements FunctionCallback<Object> {
    public final int kind;
    public final Function2 callback;

    public TaskCallback(int kind, Function2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void done(Object result, ParseException e) {
        callback.invoke(result, e);
    }
}
