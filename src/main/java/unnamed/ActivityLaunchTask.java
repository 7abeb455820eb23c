/*
 * Starts or stops playback for the channels fragment when it runs as an ObjectProvider callback.
 * Work happens only when the owner's host activity is a MainActivity. A duration of -1 hides the
 * player. Any other duration starts a coroutine on the main dispatcher. That coroutine carries the
 * duration, the fragment's current channel group, the callback, the event, the state and the
 * feature flag. The package manager's class name length is read on every run. The result is always
 * UnitValue.INSTANCE, even when nothing was done.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

import ar.zalvilin.tv.ui.MainActivity;

import java.util.Objects;

public final class ActivityLaunchTask implements ObjectProvider {
    public final TvGuideChannelsFragment owner;
    public final long duration;
    public final ActionCallback option;
    public final boolean featureEnabled;
    public final Boolean state;
    public final String event;

    public ActivityLaunchTask(TvGuideChannelsFragment owner, long duration, ActionCallback option,
            boolean featureEnabled, Boolean state, String event) {
        this.owner = owner;
        this.duration = duration;
        this.option = option;
        this.featureEnabled = featureEnabled;
        this.state = state;
        this.event = event;
    }

    @Override
    public final Object getData() {
        ChainSlot[] slots = TvGuideChannelsFragment.$$delegatedProperties;
        TvGuideChannelsFragment fragment = owner;
        Object pm = fragment.getHostContext().getPackageManager();
        Class clazz = pm.getClass();
        String name = clazz.getName();
        int length = name.length();

        // Both branches yield the same value.
        long adjusted;
        if (length != 37 && length != 42) {
            adjusted = duration;
        } else {
            adjusted = duration;
        }

        // The group is read here, when getData runs, not when the task is built, so later
        // selection changes are seen.
        GroupMode mode = fragment.channelSelection.group;

        BrandType active = MainNavigationKt.activeScreen == null ? null : MainNavigationKt.activeScreen;
        Object hostActivity = owner.getHostActivity();

        // A null host or any other activity type fails this test, so the method skips all work and
        // just returns Unit.
        boolean isBrand = hostActivity instanceof MainActivity;
        MainActivity activity = isBrand ? (MainActivity) hostActivity : null;

        if (activity != null) {
            Objects.toString(mode);
            ActionCallback cb = option;
            Objects.toString(cb);

            // -1 is a sentinel. For example, duration -1 calls hidePlayer(true), while duration
            // 5000 goes unchanged into the coroutine.
            boolean isNegativeOne = adjusted == -1L;
            if (isNegativeOne) {
                activity.hidePlayer(true);
            } else {
                DelaySource delay = DelayCoroutine.createDelay(activity);
                Dispatchers factory = Dispatchers.INSTANCE;
                DispatchMode main = DispatchMode.MAIN;
                PlaybackStateUpdateLambda info = new PlaybackStateUpdateLambda(activity, adjusted, mode, cb,
                        event, state, featureEnabled, null);
                // The launch scope comes from DelayCoroutine.createDelay(activity), and the block
                // runs on DispatchMode.MAIN.
                CoroutineLauncher.launch(delay, main, 0, info, 2);
            }
        }
        UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }
}
