/*
 * One object serving four unrelated callback roles, with target, source and position meaning
 * something different in each. It handles a popup-menu click for the player's channel grid,
 * forwards a position discontinuity to a player listener, inserts an entry into a store as a
 * Callable, and runs a suspend function as a future resolver. Each role casts target and source to
 * its own types. The constructor used must therefore match the callback later invoked, or the
 * casts throw ClassCastException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

import java.util.concurrent.Callable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class MenuItemClickListener implements ListenerSet.Event, Callable, PopupMenu.OnMenuItemClickListener, CallbackToFutureAdapter.Resolver {
    public final int position;
    public final Object source;
    public final Object target;

    /**
     * The first PositionInfo goes to target and the second to source, the order in which invoke
     * passes them on.
     */
    public MenuItemClickListener(int i, Player.PositionInfo playbackPositionInfo, Player.PositionInfo playbackPositionInfo2) {
        position = i;
        target = playbackPositionInfo;
        source = playbackPositionInfo2;
    }

    public MenuItemClickListener(Object obj, int i, Object obj2) {
        target = obj;
        source = obj2;
        position = i;
    }

    /**
     * Here position is not an index: attachCompleter hands it unchanged to
     * CoroutineLauncher.launch.
     */
    public MenuItemClickListener(CoroutineContext transformable, int i, SuspendFunction2 suspendFunction2) {
        target = transformable;
        position = i;
        source = suspendFunction2;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PlayerFragment playerFragment = (PlayerFragment) target;
        PlayerControlsBinding controlBindings = (PlayerControlsBinding) source;
        int i = position;
        ChainSlot[] properties = PlayerFragment.delegatedProperties;
        // With the feature flag off, a menu click resets and dismisses the player and reports the
        // click as unhandled.
        if (!FeatureFlags.enabled) {
            playerFragment.resetState(true);
            MainNavigationKt.dismissFragment(playerFragment);
            return false;
        }
        // Item id 1 looks up the item at this listener's position in the grid adapter; any other
        // id returns false.
        if (menuItem.getItemId() == 1) {
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = ((HorizontalGridView) controlBindings.channelGrid).getAdapter();
            Object obj = null;
            // A missing or different adapter, or an item that is not a ChannelItem2, launches
            // nothing, but the click still counts as handled.
            if (!(adapter instanceof ChannelAdapter)) {
                adapter = null;
            }
            ChannelAdapter channelAdapter = (ChannelAdapter) adapter;
            if (channelAdapter != null) {
                obj = channelAdapter.getItem(i);
            }
            if (!(obj instanceof ChannelItem2)) {
                obj = null;
            }
            ChannelItem2 channelItem2 = (ChannelItem2) obj;
            if (channelItem2 != null) {
                // The work for the chosen channel runs as a coroutine in the fragment's lifecycle
                // scope.
                CoroutineLauncher.launch(FeatureFlags.lifecycleScope(playerFragment), null, 0, new PlayerCoroutineLambda(playerFragment, channelItem2, null, 5), 3);
            }
            return true;
        }
        return false;
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).onPositionDiscontinuity(position, (Player.PositionInfo) target, (Player.PositionInfo) source);
    }

    @Override
    public Object call() {
        // The entry goes in one slot after position, so position 3 inserts it at 4.
        Holder holder = (Holder) target;
        ((EntryStore) holder.store).insert((Entry) source, position + 1, false);
        return null;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer resultListener) {
        CoroutineContext transformable = (CoroutineContext) target;
        SuspendFunction2 suspendFunction2 = (SuspendFunction2) source;
        // The context's Job, which may be null, is handed to the TaskRunner registered as the
        // cancellation listener.
        Job flowNode = (Job) transformable.get(Job.Key);
        TaskRunner taskRunner = new TaskRunner(0, flowNode);
        // The coroutine is cancelled with the future, on the thread that cancels it.
        resultListener.addCancellationListener(taskRunner, Task.DIRECT_EXECUTOR);
        CoroutineScope coroutinesTask = CoroutineScopeKt.CoroutineScope(transformable);
        SuspendLambdaTask suspendLambdaTask = new SuspendLambdaTask(suspendFunction2, resultListener, null, 0);
        // SuspendLambdaTask receives the completer along with the suspend function; the launched
        // job is returned as the resolver's tag for the future.
        return CoroutineLauncher.launch(coroutinesTask, null, position, suspendLambdaTask, 1);
    }
}
