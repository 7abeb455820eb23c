/*
 * Runs one of two jobs chosen by the constructor. Kind 0 holds a copy of a list of BaseAction
 * objects and, when run, either runs each one or resets each one in list order, depending on the
 * stored state. Kind 1 passes the stored state to a ResultCallback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CallbackRunner implements Runnable {
    public final int kind;
    public final Object payload;
    public final int argument;

    public CallbackRunner(List list, int targetState, Throwable throwable) {
        this.kind = 0;
        Objects.requireNonNull(list, "initCallbacks cannot be null");
        // The list is copied here, so later changes to the caller's list do not change which
        // actions run.
        this.payload = new ArrayList(list);
        // Read in run(): only the value 1 runs the actions; any other value resets them.
        this.argument = targetState;
    }

    public CallbackRunner(ResultCallback callback, int newState) {
        this.kind = 1;
        this.payload = callback;
        this.argument = newState;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int argument = this.argument;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                ArrayList callbacks = (ArrayList) payload;
                int size = callbacks.size();
                int index = 0;
                // For example, a target state of 0 or 2 takes this branch, and every action is
                // reset instead of run.
                if (argument != 1) {
                    while (index < size) {
                        ((BaseAction) callbacks.get(index)).reset();
                        index++;
                    }
                    return;
                }
                while (index < size) {
                    ((BaseAction) callbacks.get(index)).run();
                    index++;
                }
                return;
            default:
                ((ResultCallback) payload).onResult(argument);
                return;
        }
    }
}
