package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.view.MenuItem;

import androidx.leanback.widget.HorizontalGridView;

/**
 * One class serves four listener roles. The constructor that was used decides what target, source
 * and position hold. Each callback casts them to its own types, so calling a callback on an
 * instance built for another role throws ClassCastException.
 */
public final class MenuItemClickListener implements ItemListener, ValueListener, MenuClickListener, ActionListener {
    public final int position;
    public final Object source;
    public final Object target;

    public MenuItemClickListener(int i, PlaybackPositionInfo playbackPositionInfo, PlaybackPositionInfo playbackPositionInfo2) {
        position = i;
        target = playbackPositionInfo;
        source = playbackPositionInfo2;
    }

    public MenuItemClickListener(Object obj, int i, Object obj2) {
        target = obj;
        source = obj2;
        position = i;
    }

    public MenuItemClickListener(CoroutineContext transformable, int i, SuspendFunction2 suspendFunction2) {
        target = transformable;
        position = i;
        source = suspendFunction2;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PlayerFragment playerFragment = (PlayerFragment) target;
        ControlBindings controlBindings = (ControlBindings) source;
        int i = position;
        ChainSlot[] properties = PlayerFragment.delegatedProperties;
        // With the flag off, the player state resets and the fragment is dismissed. The click is
        // reported as unhandled.
        if (!FeatureFlags.enabled) {
            playerFragment.resetState(true);
            MainNavigationKt.dismissFragment(playerFragment);
            return false;
        }
        // Only item id 1 is handled. It returns true even when no channel is found at position.
        if (menuItem.getItemId() == 1) {
            GridAdapter adapter = ((HorizontalGridView) controlBindings.gridView).getAdapter();
            Object obj = null;
            // Another adapter type, or an item that is not a ChannelItem2, falls through to null,
            // and then nothing is launched.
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
                CoroutineLauncher.launch(FeatureFlags.lifecycleScope(playerFragment), null, 0, new PlayerCoroutineLambda(playerFragment, channelItem2, null, 5), 3);
            }
            return true;
        }
        return false;
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).onPositionDiscontinuity(position, (PlaybackPositionInfo) target, (PlaybackPositionInfo) source);
    }

    @Override
    public Object call() {
        Holder holder = (Holder) target;
        ((EntryStore) holder.store).insert((Entry) source, position + 1, false);
        return null;
    }

    @Override
    public Object execute(ResultListener resultListener) {
        CoroutineContext transformable = (CoroutineContext) target;
        SuspendFunction2 suspendFunction2 = (SuspendFunction2) source;
        FlowNode flowNode = (FlowNode) transformable.get(DecoderContext.KEY);
        TaskRunner taskRunner = new TaskRunner(0, flowNode);
        AtomicFields handlers = resultListener.handlers;
        // If handlers is null, the runner is never registered.
        if (handlers != null) {
            handlers.register(taskRunner, EmptyCallback.INSTANCE);
        }
        ChainContext coroutinesTask = IntRanges.scopeOf(transformable);
        SuspendLambdaTask suspendLambdaTask = new SuspendLambdaTask(suspendFunction2, resultListener, null, 0);
        return CoroutineLauncher.launch(coroutinesTask, null, position, suspendLambdaTask, 1);
    }
}
