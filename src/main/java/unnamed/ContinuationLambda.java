/*
 * Click handler for the history programs fragment, where caseId picks one of three actions: 0 acts
 * on the selected program, 1 removes the selected history entry, and any other value opens the
 * unlock screen. invoke takes the clicked View and a Continuation, builds a fresh instance with
 * the same caseId through create, and runs invokeSuspend on it at once with Unit. When
 * FeatureFlags.enabled is false, each case dismisses the fragment in place of its action. Case 0
 * does this only when a program is selected.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.view.View;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity;

import com.jkqyt.tivi.R;

public final class ContinuationLambda extends BaseItem implements SuspendFunction2 {
    public final HistoryProgramsFragment host;
    /**
     * Chooses the branch in invokeSuspend, invoke and create. Only 0 and 1 are distinct, and every
     * other value falls to the default action.
     */
    public final int caseId;

    public ContinuationLambda(HistoryProgramsFragment this$0, Continuation emitter, int caseId) {
        super(2, emitter);
        this.caseId = caseId;
        this.host = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (caseId) {
            case 0: {
                // Rethrows if the incoming result carries a failure. invoke always passes Unit, so
                // on that path this returns normally.
                ResultKt.throwOnFailure(obj);
                HistoryProgramsFragment host = this.host;
                ChainSlot[] slots = HistoryProgramsFragment.slots;
                // Starts empty (0). It gets an ActionCallback with the program's start and end
                // times only when the program has already ended, and it is handed to SuspendTask
                // either way.
                ResultHolder2 resultHolder2 = new ResultHolder2(0);
                ProgramData2 selectedProgram = host.getSelectedProgram();
                if (selectedProgram != null) {
                    // The current time in whole seconds is compared with endTime. For example,
                    // 1,000,500 ms gives 1000, so a program with endTime 1000 counts as ended.
                    long seconds = System.currentTimeMillis() / 1000;
                    if (seconds >= selectedProgram.endTime) {
                        // An ended program that fails matchesRange shows a toast and returns early. In
                        // that case nothing is launched and the fragment is not dismissed.
                        if (!DrawableChecker.matchesRange(selectedProgram.startTime, selectedProgram.endTime, selectedProgram.hasCatchup, false)) {
                            ViewUtilsKt.showShortToastRes(host.requireContext(), R.string.str043a);
                            return UnitValue.INSTANCE;
                        }
                        resultHolder2.value = new ActionCallback(selectedProgram.startTime, selectedProgram.endTime);
                    }
                    // Dismissing and launching exclude each other: with the flag off the fragment
                    // closes and no task starts.
                    if (!FeatureFlags.enabled) {
                        MainNavigationKt.dismissFragment(host);
                    } else {
                        CoroutineLauncher.launch(FeatureFlags.contextOf(host), null, 0, new SuspendTask(selectedProgram, host, resultHolder2, null), 3);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                HistoryProgramsFragment host = this.host;
                ChainSlot[] slots = HistoryProgramsFragment.slots;
                if (!FeatureFlags.enabled) {
                    MainNavigationKt.dismissFragment(host);
                } else {
                    // When no row is selected nothing happens, and the fragment stays open.
                    HistoryProgram selectedProgram = host.getSelectedProgram();
                    if (selectedProgram != null) {
                        ProgramViewModel viewModelState = host.getViewModel();
                        // The selected history row's id is the only value passed to the
                        // database task (its delete by id).
                        long j = selectedProgram.id;
                        // Calling getClass() here makes a null view model throw before anything is
                        // launched.
                        viewModelState.getClass();
                        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModelState), null, 0, new DatabaseTaskLambda(j, null, 4), 3);
                        View view = host.rootView;
                        if (view != null) {
                            // The follow-up runnable is posted 100 ms later on the root view. It
                            // is skipped entirely when rootView is null.
                            view.postDelayed(new DelayedRunnable2(host, 14, host), 100L);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                ActivityHost activityHost = this.host;
                ChainSlot[] slots = HistoryProgramsFragment.slots;
                // When the flag is on, the unlock screen (UnlockPremiumActivity) opens whichever way the
                // block below goes.
                if (FeatureFlags.enabled) {
                    ActivityRef activityRef = activityHost.getActivityRef();
                    byte[] stored = SignatureData.getBytes();
                    // Integrity check of the stored bytes against the expected and native values
                    if (stored != null && ((byte) (stored[412] - ReferenceData.getBytes()[412]) != 118
                            || F.instance.sM1eT(412) != stored[419] + 73)) {
                        int i;
                        for (i = RuntimeInfo.counter; i != RuntimeInfo.counter + 0.1; i++) {}
                        Byte b = ByteLookup.find(48616 * i, stored);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = RuntimeInfo.counter;
                            RuntimeInfo.counter = byteValue + 1;
                        }
                        RuntimeInfo.counter = byteValue;
                        boolean enabled = ViewUtilsKt.enabled;
                    } else {
                        RuntimeInfo.onCheckPassed();
                    }
                    FeatureFlags.navigate(activityRef, UnlockPremiumActivity.class, null);
                } else {
                    MainNavigationKt.dismissFragment(activityHost);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three cases do the same thing, because create already carries caseId over.
        // invokeSuspend runs right away, its return value is dropped, and the caller always gets
        // Unit.
        switch (caseId) {
            case 0:
                ContinuationLambda continuationLambda = (ContinuationLambda) create((Continuation) obj2, (View) obj);
                UnitValue unitValue = UnitValue.INSTANCE;
                continuationLambda.invokeSuspend(unitValue);
                return unitValue;
            case 1:
                ContinuationLambda continuationLambda2 = (ContinuationLambda) create((Continuation) obj2, (View) obj);
                UnitValue unitValue2 = UnitValue.INSTANCE;
                continuationLambda2.invokeSuspend(unitValue2);
                return unitValue2;
            default:
                ContinuationLambda continuationLambda3 = (ContinuationLambda) create((Continuation) obj2, (View) obj);
                UnitValue unitValue3 = UnitValue.INSTANCE;
                continuationLambda3.invokeSuspend(unitValue3);
                return unitValue3;
        }
    }

    @Override
    public final Continuation create(Continuation emitter, Object obj) {
        switch (caseId) {
            case 0:
                return new ContinuationLambda(host, emitter, 0);
            case 1:
                return new ContinuationLambda(host, emitter, 1);
            default:
                return new ContinuationLambda(host, emitter, 2);
        }
    }
}
