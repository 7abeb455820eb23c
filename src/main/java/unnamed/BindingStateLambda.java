/*
 * Runs one of eleven branches, picked by caseIndex, and each branch reads a single value from the
 * screen object held in target and returns it as the lambda's result. invoke is the entry point.
 * It takes the continuation passed in, builds a new instance for the same target and branch, and
 * runs invokeSuspend on that instance with the unit value, so the instance invoke is called on
 * acts only as a template. invokeSuspend first rethrows any failure carried by the incoming
 * result. For branches 0 to 9 it then returns a member reached through a getter on the target; the
 * last branch reports whether an animator is idle.
 */
package unnamed;

import android.animation.ValueAnimator;
import kotlin.coroutines.Continuation;

public final class BindingStateLambda extends BaseItem implements ResultFunction {

    /**
     * Shared with every copy made by invoke. Each branch casts it to one concrete type, so the
     * object stored here must match the branch chosen by caseIndex, or a ClassCastException is
     * thrown.
     */
    public final BaseBrowseFragment target;
    /**
     * Selects the branch in both invoke and invokeSuspend. Values 0 to 9 map to their own case,
     * and any other value falls to the default branch, which invoke rebuilds with 10.
     */
    public final int caseIndex;

    public BindingStateLambda(BaseBrowseFragment target, Continuation completion, int caseIndex) {
        super(1, completion);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseIndex = this.caseIndex;

        UnitValue unit = UnitValue.INSTANCE;
        BaseBrowseFragment target = this.target;

        // The argument is the continuation for the new run and becomes the completion of the copy
        // built below.
        Continuation emitter = (Continuation) arg;

        // Each case casts target to the same type its branch in invokeSuspend casts to, so a
        // mismatched target fails here before the copy is built.
        switch (caseIndex) {
            case 0:
                return (new BindingStateLambda((ChannelGroupsFragment2) target, emitter, 0)).invokeSuspend(unit);
            case 1:
                return (new BindingStateLambda((HistoryProgramsFragment) target, emitter, 1)).invokeSuspend(unit);
            case 2:
                return (new BindingStateLambda((VodRowsFragment) target, emitter, 2)).invokeSuspend(unit);
            case 3:
                return (new BindingStateLambda((PlaybackRepository) target, emitter, 3)).invokeSuspend(unit);
            case 4:
                return (new BindingStateLambda((ChannelsListFragment) target, emitter, 4)).invokeSuspend(unit);
            case 5:
                return (new BindingStateLambda((PlayerProgramsFragment) target, emitter, 5)).invokeSuspend(unit);
            case 6:
                return (new BindingStateLambda((RecordingsFragment) target, emitter, 6)).invokeSuspend(unit);
            case 7:
                return (new BindingStateLambda((RemindersFragment) target, emitter, 7)).invokeSuspend(unit);
            case 8:
                return (new BindingStateLambda((SearchFragment) target, emitter, 8)).invokeSuspend(unit);
            case 9:
                return (new BindingStateLambda((SeriesListFragment) target, emitter, 9)).invokeSuspend(unit);
            default:
                // Any caseIndex outside 0 to 9 lands here and is stored as 10 in the copy, which
                // still takes the default branch in invokeSuspend.
                return (new BindingStateLambda((TvGuideFragment) target, emitter, 10)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        BaseBrowseFragment target = this.target;

        switch (caseIndex) {
            case 0: {
                // Rethrows the exception if the resumed result holds a failure, so a failed
                // resumption never reaches the read below; every branch starts with this check.
                ResultChecks.throwOnFailure(result);
                ChannelGroupsFragment2 channelsFragment = (ChannelGroupsFragment2) target;
                ChainSlot[] slots = ChannelGroupsFragment2.slots;
                // Unlike the other branches 0 to 9, this one returns the gridView member itself
                // rather than its value.
                return channelsFragment.getBinding().gridView;
            }
            case 1: {
                ResultChecks.throwOnFailure(result);
                HistoryProgramsFragment historyProgramsFragment = (HistoryProgramsFragment) target;
                ChainSlot[] slots = HistoryProgramsFragment.slots;
                return historyProgramsFragment.getBinding().progressBar.value;
            }
            case 2: {
                ResultChecks.throwOnFailure(result);
                VodRowsFragment vodRowsFragment = (VodRowsFragment) target;
                ChainSlot[] slots = VodRowsFragment.slots;
                return vodRowsFragment.getBinding().cacheByUrl.value;
            }
            case 3: {
                ResultChecks.throwOnFailure(result);
                PlaybackRepository playbackRepository = (PlaybackRepository) target;
                ChainSlot[] slots = PlaybackRepository.slots;
                return playbackRepository.getBinding().progressBar.value;
            }
            case 4: {
                ResultChecks.throwOnFailure(result);
                ChannelsListFragment channelsFragment2 = (ChannelsListFragment) target;
                ChainSlot[] slots = ChannelsListFragment.slots;
                return channelsFragment2.getBinding().listView.value;
            }
            case 5: {
                ResultChecks.throwOnFailure(result);
                PlayerProgramsFragment playerProgramsFragment = (PlayerProgramsFragment) target;
                ChainSlot[] slots = PlayerProgramsFragment.slots;
                return playerProgramsFragment.getBinding().titleView.value;
            }
            case 6: {
                ResultChecks.throwOnFailure(result);
                RecordingsFragment binding = (RecordingsFragment) target;
                ChainSlot[] slots = RecordingsFragment.slots;
                return binding.getBinding().gridView.value;
            }
            case 7: {
                ResultChecks.throwOnFailure(result);
                RemindersFragment remindersFragment = (RemindersFragment) target;
                ChainSlot[] slots = RemindersFragment.slots;
                // This branch reaches its progress bar through getB3 rather than getBinding.
                return remindersFragment.getB3().progressBar.value;
            }
            case 8: {
                ResultChecks.throwOnFailure(result);
                SearchFragment searchFragment = (SearchFragment) target;
                ChainSlot[] slots = SearchFragment.slots;
                return searchFragment.getBinding().recyclerView.value;
            }
            case 9: {
                ResultChecks.throwOnFailure(result);
                SeriesListFragment seriesListFragment = (SeriesListFragment) target;
                ChainSlot[] slots = SeriesListFragment.slots;
                return seriesListFragment.getBinding().cacheByUrl.value;
            }
            default: {
                ResultChecks.throwOnFailure(result);
                ValueAnimator itemState = ((TvGuideFragment) target).callback;
                // Returns true when no animator is set or it has stopped, and false only while it
                // is running; for example, a null callback yields true.
                return !(itemState != null && itemState.isRunning());
            }
        }
    }
}
