package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that the history screen launches when the history list changes (DispatchingLambda
 * case 7): the list is built again, as the Kotlin observer in HistoryProgramsFragment does with
 * loadHistoryItems. Kind 1 is the only kind its callers build; the continuation argument is the
 * launcher's and is not kept.
 */
public final class HistoryLoadCoroutine implements Function2<Object, Continuation<Object>, Object> {
    public final HistoryProgramsFragment fragment;
    public final int kind;

    public HistoryLoadCoroutine(HistoryProgramsFragment fragment, Continuation<?> completion, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> completion) {
        return HistoryLoadCoroutineKt.loadHistoryItems(fragment, completion);
    }
}
