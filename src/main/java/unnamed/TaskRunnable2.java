package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One Runnable serves several deferred actions; kind picks the branch and fixes how payload, index
 * and extra must be cast.
 */
public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object payload;
    public final int index;
    public final Object extra;

    /**
     * Kind 0: index is the position to select, or -1 to leave the selection as it is.
     */
    public TaskRunnable2(int receiverType, ChannelGroupsFragment2 toBeUpdated, ArrayList newGroup) {
        this.kind = 0;
        this.index = receiverType;
        this.payload = toBeUpdated;
        this.extra = newGroup;
    }

    public TaskRunnable2(Object payload2, int index2, Object extra2, int kind) {
        this.kind = kind;
        this.payload = payload2;
        this.index = index2;
        this.extra = extra2;
    }

    /**
     * This constructor differs from the one above only in argument order.
     */
    public TaskRunnable2(Object payload2, Object extra2, int index2, int kind) {
        this.kind = kind;
        this.payload = payload2;
        this.extra = extra2;
        this.index = index2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int groupPosition = this.index;
        Object toBeUpdated2 = this.extra;
        Object payload2 = this.payload;

        switch (kind) {
            case 0:
                ChannelGroupsFragment2 group = (ChannelGroupsFragment2) payload2;
                ArrayList newGroup = (ArrayList) toBeUpdated2;
                ChainSlot[] chainSlots = ChannelGroupsFragment2.slots;
                if (groupPosition != -1) {
                    GridBinding binding = group.getBinding();
                    binding.gridView.setSelectedPosition(groupPosition);
                }
                // An empty new list sets shouldSelectLastGroup to true.
                group.shouldSelectLastGroup = newGroup.isEmpty();
                return;
            case 1:
                ImportListener host = (ImportListener) ((ImportHolder) payload2).isImporting;
                host.onItemChanged(groupPosition, toBeUpdated2);
                return;
            case 2:
                DrmEventListener self = (DrmEventListener) payload2;
                ((ViewHost) toBeUpdated2).update(self.importJobs, self.cacheByUrl, groupPosition);
                return;
            case 3:
                CopyOnWriteArraySet ongoingMediaPeriods = (CopyOnWriteArraySet) payload2;
                ObserverList listenerSet = (ObserverList) toBeUpdated2;
                Iterator it = ongoingMediaPeriods.iterator();
                while (it.hasNext()) {
                    ListenerHolder holder = (ListenerHolder) it.next();
                    // Released holders are skipped entirely; an index of -1 notifies the observer
                    // without dispatching to the callback.
                    if (!holder.released) {
                        if (groupPosition != -1) {
                            holder.callback.dispatch(groupPosition);
                        }
                        // The holder is marked handled before its listener is notified.
                        holder.handled = true;
                        listenerSet.notifyObserver(holder.listener);
                    }
                }
                return;
            // Any kind above 3 takes this branch: payload must be a PresenterHolder and extra a
            // Pair of Integer and Item.
            default:
                PresenterHolder holder2 = (PresenterHolder) payload2;
                Pair pair = (Pair) toBeUpdated2;
                Dispatcher presenter = (Dispatcher) holder2.target.listener;
                presenter.update((Integer) pair.first, (Item) pair.second, groupPosition);
                return;
        }
    }
}
