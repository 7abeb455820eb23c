/*
 * Forwards a playing-state change to every ChangeListener in the holder's set, on the thread that
 * calls it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ListenerDispatcher implements ChangeListener {

    public final ListenerHolder listeners;

    public ListenerDispatcher(ListenerHolder listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void onStateChanged(boolean playing) {
        CatchupUtils.assertInitialized();
        ArrayList arrayList;
        synchronized (this.listeners) {
            // The set is copied while the holder's lock is held, and listeners are called outside
            // it. Listeners can then be added or removed during dispatch without touching the set
            // being iterated.
            arrayList = new ArrayList((HashSet) this.listeners.set);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ChangeListener) it.next()).onStateChanged(playing);
        }
    }
}
