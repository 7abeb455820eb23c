/*
 * Runs an action on a View as a two-argument suspend block, chosen by kind. invoke builds a fresh
 * copy through create and runs invokeSuspend on it at once with a unit result, then returns unit.
 * Kind 0 checks the current channel's programme times against the clock and may launch a
 * StopRecordingAction for that channel. The other kinds open the unlock screen. Once the
 * FeatureFlags.enabled check is reached with the flag off, every kind dismisses the fragment
 * instead.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.view.View;

import ar.zalvilin.core.domain.F;

import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity;

import com.jkqyt.tivi.R;

/**
 * The kind field selects the behaviour: 0 acts on the current channel, 1 and any other value open
 * the unlock screen (UnlockPremiumActivity), as the premium gates elsewhere do.
 */
public final class SessionCheckContinuation extends BaseItem implements SuspendFunction2 {
    public final int kind;
    public final PlaybackRepository viewModel;
    
    /**
     * The 2 passed to the base is the block's arity and matches invoke's two arguments.
     */
    public SessionCheckContinuation(final PlaybackRepository viewModel, final Continuation emitter, final int kind) {
        super(2, emitter);
        this.kind = kind;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Continuation create(final Continuation emitter, final Object o) {
        switch (this.kind) {
            case 0: {
                return new SessionCheckContinuation(this.viewModel, emitter, 0);
            }
            default: {
                return new SessionCheckContinuation(this.viewModel, emitter, 2);
            }
            case 1: {
                return new SessionCheckContinuation(this.viewModel, emitter, 1);
            }
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The View argument only goes to create, which does not use it.
        final View view = (View) o;
        final Continuation emitter = (Continuation) o1;
        switch (this.kind) {
            case 0: {
                final SessionCheckContinuation sessionCheckContinuation = (SessionCheckContinuation)this.create(emitter, view);
                final UnitValue instance = UnitValue.INSTANCE;
                sessionCheckContinuation.invokeSuspend(instance);
                return instance;
            }
            default: {
                final UnitValue instance2 = UnitValue.INSTANCE;
                final SessionCheckContinuation sessionCheckContinuation2 = (SessionCheckContinuation)this.create(emitter, view);
                final UnitValue instance3 = UnitValue.INSTANCE;
                sessionCheckContinuation2.invokeSuspend(instance3);
                return instance2;
            }
            case 1: {
                final UnitValue instance4 = UnitValue.INSTANCE;
                final SessionCheckContinuation sessionCheckContinuation3 = (SessionCheckContinuation)this.create(emitter, view);
                final UnitValue instance5 = UnitValue.INSTANCE;
                sessionCheckContinuation3.invokeSuspend(instance5);
                return instance4;
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.kind) {
            case 0: {
                // A failed result that is passed in is rethrown before any work starts, in every
                // branch.
                ResultChecks.throwIfFailure(o);
                final PlaybackRepository viewModel = this.viewModel;
                final ChainSlot[] slots = PlaybackRepository.slots;
                // Channel times are compared in whole seconds, current milliseconds divided by
                // 1000. With start 1000 and now 990, only the not-yet-started toast is shown.
                final ScheduleEntry currentChannel = viewModel.getCurrentChannel();
                if (currentChannel != null) {
                    if (System.currentTimeMillis() / 1000L < currentChannel.start) {
                        ViewUtilsKt.showShortToastRes(viewModel.getContext(), R.string.str0419);
                    }
                    else {
                        ActionCallback actionCallback;
                        // Once the programme has ended, it goes ahead only if matchesRange
                        // accepts its window; otherwise it shows a toast and stops. While it is
                        // still running, the callback stays null.
                        if (System.currentTimeMillis() / 1000L >= currentChannel.end) {
                            if (!DrawableChecker.matchesRange(currentChannel.start, currentChannel.end, currentChannel.showBadge, false)) {
                                ViewUtilsKt.showShortToastRes(viewModel.getContext(), R.string.str043a);
                                return UnitValue.INSTANCE;
                            }
                            actionCallback = new ActionCallback(currentChannel.start, currentChannel.end);
                        }
                        else {
                            actionCallback = null;
                        }
                        // The launched StopRecordingAction receives the channel id and the
                        // optional time window.
                        final long recordingId = currentChannel.channelId;
                        // With the flag off, the fragment is dismissed and nothing is launched.
                        if (!FeatureFlags.enabled) {
                            MainNavigationKt.dismissFragment(viewModel);
                        }
                        else {
                            // The action runs in the scope that FeatureFlags.scopeFor returns for
                            // this repository.
                            CoroutineLauncher.launch(FeatureFlags.scopeFor(viewModel), null, 0, new StopRecordingAction(recordingId, actionCallback, viewModel, null), 3);
                        }
                    }
                }
                // A null current channel falls through to here and does nothing.
                return UnitValue.INSTANCE;
            }
            default: {
                // Reached for kind 2 and for any kind other than 0 and 1.
                ResultChecks.throwIfFailure(o);
                // Same flag gate as in case 0, but it opens the unlock screen instead.
                final ActivityHost activityHost = this.viewModel;
                final ChainSlot[] slots2 = PlaybackRepository.slots;
                if (!FeatureFlags.enabled) {
                    MainNavigationKt.dismissFragment(activityHost);
                }
                else {
                    // The activity reference is read here and used only to open
                    // UnlockPremiumActivity, with a null third argument.
                    final ActivityRef activityRef = activityHost.getActivityRef();
                    final byte[] cachedBlockG = DisplayUtils.cachedBlockG;
                    if (cachedBlockG != null && ((byte)(cachedBlockG[412] - PlayerHelper.getKeyBytes()[412]) != 118 || F.INSTANCE.sM1eT(412) != cachedBlockG[419] + 73)) {
                        int level;
                        for (level = ar.zalvilin.core.domain.RuntimeInfo.level; level != ar.zalvilin.core.domain.RuntimeInfo.level + 0.1; ++level) {}
                        final Byte lookup = ByteLookup.lookup(48616 * level, cachedBlockG);
                        int level2;
                        if (lookup != null) {
                            level2 = lookup;
                        }
                        else {
                            level2 = ar.zalvilin.core.domain.RuntimeInfo.level;
                            ar.zalvilin.core.domain.RuntimeInfo.level = level2 + 1;
                        }
                        ar.zalvilin.core.domain.RuntimeInfo.level = level2;
                        final boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    }
                    else {
                        ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                    }
                    FeatureFlags.openScreen(activityRef, UnlockPremiumActivity.class, null);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ResultChecks.throwIfFailure(o);
                // Identical to the default branch (the unlock screen too).
                final ActivityHost activityHost2 = this.viewModel;
                final ChainSlot[] slots3 = PlaybackRepository.slots;
                // The branch stays separate from the default only because create keeps kind 1 as
                // 1.
                if (!FeatureFlags.enabled) {
                    MainNavigationKt.dismissFragment(activityHost2);
                }
                else {
                    final ActivityRef activityRef2 = activityHost2.getActivityRef();
                    final byte[] cachedBlockG2 = DisplayUtils.cachedBlockG;
                    if (cachedBlockG2 != null && ((byte)(cachedBlockG2[412] - PlayerHelper.getKeyBytes()[412]) != 118 || F.INSTANCE.sM1eT(412) != cachedBlockG2[419] + 73)) {
                        int level3;
                        for (level3 = ar.zalvilin.core.domain.RuntimeInfo.level; level3 != ar.zalvilin.core.domain.RuntimeInfo.level + 0.1; ++level3) {}
                        final Byte lookup2 = ByteLookup.lookup(48616 * level3, cachedBlockG2);
                        int level4;
                        if (lookup2 != null) {
                            level4 = lookup2;
                        }
                        else {
                            level4 = ar.zalvilin.core.domain.RuntimeInfo.level;
                            ar.zalvilin.core.domain.RuntimeInfo.level = level4 + 1;
                        }
                        ar.zalvilin.core.domain.RuntimeInfo.level = level4;
                        final boolean transitionsReady2 = ViewUtilsKt.transitionsReady;
                    }
                    else {
                        ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                    }
                    FeatureFlags.openScreen(activityRef2, UnlockPremiumActivity.class, null);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
