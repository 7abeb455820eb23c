/*
 * Runnable that passes a stored OperationRequest to its OperationHolder's perform on whichever
 * thread runs it.
 */
package unnamed;

import java.util.Objects;

public final class DispatchRunnable2 implements Runnable {
    public final int mode;
    public final OperationHolder target;
    public final OperationRequest argument;

    public DispatchRunnable2(OperationHolder target, OperationRequest argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int id = this.mode;
        OperationRequest arg = this.argument;
        OperationHolder target = this.target;
        // Both branches behave identically, so mode does not change the outcome. When
        // ActivityRef.isLoggable(2) is true, the target is formatted with Objects.toString before
        // perform is called.
        switch (id) {
            case 0: {
                if (ActivityRef.isLoggable(2)) {
                    Objects.toString(target);
                }
                target.perform(arg);
                return;
            }
            default: {
                if (ActivityRef.isLoggable(2)) {
                    Objects.toString(target);
                }
                target.perform(arg);
                return;
            }
        }
    }
}
