package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the hand-written coroutine state machines: the library's ContinuationImpl, so these
 * objects can be handed to Kotlin suspend functions and to kotlinx.coroutines, which resume them
 * through resumeWith and the subclass's invokeSuspend.
 */
public abstract class ContinuationBase extends ContinuationImpl {
    /**
     * The completion as the subclass passed it. A suspend lambda made only to be invoked or
     * created later has none.
     */
    public final Object source;

    public ContinuationBase(Continuation completion) {
        super(completion);
        this.source = completion;
    }

    /** A completion with the context this continuation runs in. */
    public ContinuationBase(Continuation completion, CoroutineContext context) {
        super(completion, context);
        this.source = completion;
    }

    /**
     * The state machine's step, run by resumeWith with the resume value. Declared again here
     * because the library's declaration is internal to Kotlin: Kotlin subclasses override this one
     * and suppress the compiler's report that the library's (same JVM method) stays unimplemented.
     */
    @Override
    protected abstract Object invokeSuspend(Object result);

    /**
     * Makes a new instance of this suspend lambda that resumes completion and runs with value as
     * its receiver; the lambdas override it.
     */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** kotlinx.coroutines starts a lambda through this: it goes to the lambdas' form. */
    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }
}
