/*
 * Bundles four boolean checks on a PlayerFragment into one coroutine lambda class, and switchIndex
 * selects the check. invoke builds a new instance bound to the given Continuation and runs its
 * invokeSuspend at once with UnitValue.INSTANCE. Each branch first passes the incoming value to
 * ResultKt.checkFailure, then returns a boxed Boolean.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlaybackCheckLambda extends BaseItem implements ResultFunction {
    public final int switchIndex;
    public final PlayerFragment state;

    public PlaybackCheckLambda(final PlayerFragment playerFragmentState, final Continuation playerView, final int switchIndex) {
        super(1, playerView);
        this.switchIndex = switchIndex;
        this.state = playerFragmentState;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.switchIndex) {
            // Indices other than 0, 1 and 2 are rebuilt as index 3, which also lands in the
            // default branch of invokeSuspend.
            default: {
                return new PlaybackCheckLambda(this.state, (Continuation) o, 3).invokeSuspend(UnitValue.INSTANCE);
            }
            case 2: {
                return new PlaybackCheckLambda(this.state, (Continuation) o, 2).invokeSuspend(UnitValue.INSTANCE);
            }
            case 1: {
                return new PlaybackCheckLambda(this.state, (Continuation) o, 1).invokeSuspend(UnitValue.INSTANCE);
            }
            case 0: {
                return new PlaybackCheckLambda(this.state, (Continuation) o, 0).invokeSuspend(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        boolean result = true;
        switch (this.switchIndex) {
            default: {
                ResultKt.checkFailure(o);
                final PlayerFragment state = this.state;
                final ExoPlayer player = state.getPlayer();
                // True only when a player exists and its position is exactly 0 ms; a null player
                // gives false.
                boolean atStart = false;
                if (player != null) {
                    if (player.getCurrentPosition() == 0L) {
                        atStart = true;
                    }
                }
                return atStart;
            }
            case 2: {
                ResultKt.checkFailure(o);
                final PlayerFragment state = this.state;
                // False only when both flags and the binding value are false. The delegate is read
                // only after both flags test false, and its value must be a non-null Boolean.
                if (!ViewUtilsKt.transitionsReady && !ViewUtilsKt.focusEnabled && !((Boolean) state.bindingDelegate.getValue())) {
                    result = false;
                }
                return result;
            }
            case 1: {
                ResultKt.checkFailure(o);
                final PlayerFragment state = this.state;
                // True when any one pair is entirely null, e.g. adapter and anchorView both null
                // yields true whatever the other fields hold.
                return state.adapter == null && state.anchorView == null || state.controlsTarget == null && state.controlsView == null || state.dataSource == null && state.bottomView == null;
            }
            case 0: {
                ResultKt.checkFailure(o);
                return !this.state.isSubtitleVisible();
            }
        }
    }
}
