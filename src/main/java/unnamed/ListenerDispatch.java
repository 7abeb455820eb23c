package unnamed;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.List;

/**
 * Hands a holder's value to a snapshot of its listeners on the executor it is given to; kind 14
 * (the only one built) is ObservableValueHolder.setValue's dispatch. The value is read when the
 * task runs, so a later value set before then is the one delivered.
 */
public final class ListenerDispatch implements Runnable {
    public final List listeners;
    public final int kind;
    public final ObservableValueHolder holder;

    public ListenerDispatch(List listeners, int kind, ObservableValueHolder holder) {
        this.listeners = listeners;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            ((ConstraintListener) listener).onConstraintChanged(holder.value);
        }
    }
}
