package unnamed;

import android.util.Log;
import android.util.Pair;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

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
                // media3's message delivery on the target's own thread: the message's target handles
                // its type and payload; a failure there is logged and rethrown, as the player does.
                PlayerMessage.Target host = ((PlayerMessage) payload2).getTarget();
                try {
                    host.handleMessage(groupPosition, toBeUpdated2);
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                return;
            case 2:
                // media3's DRM event dispatcher: a session was acquired in the given state.
                DrmSessionEventListener.EventDispatcher self = (DrmSessionEventListener.EventDispatcher) payload2;
                ((DrmSessionEventListener) toBeUpdated2).onDrmSessionAcquired(self.windowIndex, self.mediaPeriodId, groupPosition);
                return;
            case 3:
                // media3's ListenerSet queues an event for each listener of a snapshot. Its
                // holders (released flag, round flags) are private to the library, so each
                // element is taken as the listener the event is invoked on.
                CopyOnWriteArraySet ongoingMediaPeriods = (CopyOnWriteArraySet) payload2;
                ListenerSet.Event listenerSet = (ListenerSet.Event) toBeUpdated2;
                Iterator it = ongoingMediaPeriods.iterator();
                while (it.hasNext()) {
                    listenerSet.invoke(it.next());
                }
                return;
            // Any kind above 3 takes this branch: payload must be a PresenterHolder and extra a
            // Pair of Integer and Item.
            default:
                // media3's forwarding DRM listener posts an acquired session (window index and
                // period id, then the state) to the player's event listener. The forwarding
                // class is private to the library, so payload is taken as that listener.
                DrmSessionEventListener presenter = (DrmSessionEventListener) payload2;
                Pair pair = (Pair) toBeUpdated2;
                presenter.onDrmSessionAcquired((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, groupPosition);
                return;
        }
    }
}
