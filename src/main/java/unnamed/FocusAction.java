/*
 * Runs one of several unrelated two-argument callbacks, chosen by kind, each casting target to a
 * fixed type and failing with ClassCastException when the types do not match. Kinds 0, 2, 3, 6 and
 * 9 move focus to a list or grid only for a downward direction with a null second argument. Kinds
 * 1, 4, 5 and 7 request focus unconditionally. Kind 8 updates a running count while checking a
 * coroutine context element against a SafeCollector's collect context, and any other kind searches
 * text for the target's characters.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

/**
 * Two-argument callback whose behaviour is selected by {@code kind} and applied to {@code target}.
 */
public final class FocusAction implements BinaryFunction {
    /**
     * Values 0 to 9 select a case; every other value, negatives included, takes the default search
     * branch.
     */
    public final int kind;
    public final Object target;

    public FocusAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                LiveProgramsFragment host = (LiveProgramsFragment) target;
                // first must be a non-null Integer, since unboxing null throws; Boolean.TRUE is
                // returned even when the direction differs and focus is left alone.
                int direction = ((Integer) first).intValue();
                // 130 is View.FOCUS_DOWN
                if (direction == 130 && second == null) {
                    host.getBinding().list.requestFocus();
                }
                return Boolean.TRUE;
            case 1:
                ProgramItemHolder reminders = (ProgramItemHolder) target;
                // Both arguments are ignored here, as in kinds 4, 5 and 7.
                reminders.views.baseView.requestFocus();
                return Boolean.TRUE;
            case 2:
                VodGridFragment playback = (VodGridFragment) target;
                int direction2 = ((Integer) first).intValue();
                if (direction2 == 130 && second == null) {
                    playback.getBinding().gridView.requestFocus();
                }
                return Boolean.TRUE;
            case 3:
                SettingsDetailsFragment details = (SettingsDetailsFragment) target;
                int direction3 = ((Integer) first).intValue();
                if (direction3 == 130 && second == null) {
                    details.getBinding().list.requestFocus();
                }
                return Boolean.TRUE;
            case 4:
                ProgramItemViewHolder helper = (ProgramItemViewHolder) target;
                helper.itemViews.focusView.requestFocus();
                return Boolean.TRUE;
            case 5:
                StdTimelinePeriodHandle handle = (StdTimelinePeriodHandle) target;
                handle.binding.list.requestFocus();
                return Boolean.TRUE;
            case 6:
                EpgGridConductor conductor = (EpgGridConductor) target;
                int direction4 = ((Integer) first).intValue();
                if (direction4 == 130 && second == null) {
                    conductor.getBinding().list.requestFocus();
                }
                return Boolean.TRUE;
            case 7:
                KeyboardSuggestionsSelectionState state = (KeyboardSuggestionsSelectionState) target;
                state.binding.rows.requestFocus();
                return Boolean.TRUE;
            case 8:
                SafeCollector entry = (SafeCollector) target;
                // first carries a running count and second one context element; the int returned
                // is the updated count.
                int count = ((Integer) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                // The element stored under the same key in the collect context, or null when that
                // context has none.
                CoroutineContext.Element collectElement = entry.collectContext.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job job = (Job) element;
                    Job emissionParent = null;
                    // Walk up through scoped coroutines to the nearest enclosing job
                    while (job != null) {
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            emissionParent = job;
                            break;
                        }
                        // The scope coroutine's parent handle is internal to kotlinx; Job.getParent is its public form.
                        Job parentHandle = job.getParent();
                        if (parentHandle != null) {
                            job = parentHandle;
                            continue;
                        }
                        job = null;
                    }
                    // When collectJob is null this passes only if the walk ended with no parent at
                    // all, and then the count is not incremented.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    }
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // The elements are compared by reference; after a mismatch, later increments
                    // of one per element still leave the count far below zero.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            case 9:
                VodGridFragment2 listFragment = (VodGridFragment2) target;
                int direction5 = ((Integer) first).intValue();
                if (direction5 == 130 && second == null) {
                    listFragment.getBinding().gridView.requestFocus();
                }
                return Boolean.TRUE;
            default:
                char[] chars = (char[]) target;
                // Searches first from the start index given in second, passing false as the last
                // argument.
                int index = TextUtils2.indexOfAny((CharSequence) first, chars, ((Integer) second).intValue(), false);
                if (index >= 0) {
                    // The found index is paired with 1; a negative index means no match and yields
                    // null.
                    return new ArgPair(index, 1);
                }
                return null;
        }
    }
}
