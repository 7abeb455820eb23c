/*
 * A suspend function taking a View that performs one of four RecordingsFragment actions, chosen by
 * switchIndex. 0 switches to recordings mode, 1 handles play, 2 shows the recording menu, and any
 * other value requests storage permission. invoke builds a fresh instance through create with the
 * given continuation and calls invokeSuspend on it directly, returning the unit value. No action
 * reads the view argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.view.View;

public final class SuspendActionLambda extends BaseItem implements SuspendFunction2 {
    /**
     * Picks the action; every value other than 0, 1 or 2 behaves like 3.
     */
    public final int switchIndex;
    public final RecordingsFragment fragment;

    public SuspendActionLambda(RecordingsFragment recordingsFragment, Continuation emitter, int i) {
        super(2, emitter);
        this.switchIndex = i;
        this.fragment = recordingsFragment;
    }

    @Override
    public final Continuation create(Continuation emitter, Object obj) {
        int i = this.switchIndex;
        RecordingsFragment recordingsFragment = this.fragment;
        // Each copy keeps the same index, mapping any value outside 0..2 to 3, and is bound to the
        // new continuation.
        switch (i) {
            case 0:
                return new SuspendActionLambda(recordingsFragment, emitter, 0);
            case 1:
                return new SuspendActionLambda(recordingsFragment, emitter, 1);
            case 2:
                return new SuspendActionLambda(recordingsFragment, emitter, 2);
            default:
                return new SuspendActionLambda(recordingsFragment, emitter, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchIndex;
        UnitValue unitValue = UnitValue.INSTANCE;
        View view = (View) obj;
        Continuation emitter = (Continuation) obj2;
        switch (i) {
            case 0:
                ((SuspendActionLambda) create(emitter, view)).invokeSuspend(unitValue);
                return unitValue;
            case 1:
                ((SuspendActionLambda) create(emitter, view)).invokeSuspend(unitValue);
                return unitValue;
            case 2:
                ((SuspendActionLambda) create(emitter, view)).invokeSuspend(unitValue);
                return unitValue;
            default:
                ((SuspendActionLambda) create(emitter, view)).invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        int i = this.switchIndex;
        UnitValue unitValue = UnitValue.INSTANCE;
        RecordingsFragment recordingsFragment = this.fragment;
        switch (i) {
            case 0:
                // Rethrows if the resumed input carries a failure, before any action runs.
                ResultChecks.throwOnFailure(input);
                ChainSlot[] chainSlotArr = RecordingsFragment.slots;
                recordingsFragment.setMode(UiMode.RECORDINGS, true, true, false);
                return unitValue;
            case 1:
                ResultChecks.throwOnFailure(input);
                ChainSlot[] chainSlotArr2 = RecordingsFragment.slots;
                recordingsFragment.onPlayPressed();
                return unitValue;
            case 2:
                ResultChecks.throwOnFailure(input);
                ChainSlot[] chainSlotArr3 = RecordingsFragment.slots;
                recordingsFragment.showRecordingMenu();
                return unitValue;
            default:
                ResultChecks.throwOnFailure(input);
                // Covers index 3 and any other value outside 0..2.
                recordingsFragment.requestStoragePermission();
                return unitValue;
        }
    }
}
