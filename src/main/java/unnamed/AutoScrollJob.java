package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that the recordings screen launches when its recordings change (DispatchingLambda
 * case 23): the rows and dates are shown again, as the Kotlin observer in RecordingsFragment does
 * with showRecordings. Kind 2 is the only kind its callers build; the continuation argument is the
 * launcher's and is not kept.
 */
public final class AutoScrollJob implements Function2<Object, Continuation<Object>, Object> {
    public final RecordingsFragment fragment;
    public final int kind;

    public AutoScrollJob(RecordingsFragment fragment, Continuation<?> completion, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> completion) {
        return fragment.showRecordings(completion);
    }
}
