package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the hand-written coroutine state machines: the library's ContinuationImpl, so these
 * objects can be handed to Kotlin suspend functions and to kotlinx.coroutines, which resume them
 * through resumeWith and the subclass's invokeSuspend. It is also an Emitter, the name most of the
 * Java files give a continuation, so an Emitter completion is accepted as well.
 */
public abstract class ContinuationBase extends ContinuationImpl implements Emitter {
    /**
     * The completion as the subclass passed it (an Emitter or a Continuation). A suspend lambda
     * made only to be invoked or created later has none.
     */
    public final Object source;
    /** The Emitter context the completion was given with, if any. */
    private final Transformable sourceContext;

    public ContinuationBase(Continuation completion) {
        super(completion);
        this.source = completion;
        this.sourceContext = null;
    }

    public ContinuationBase(Emitter completion) {
        super(EmitterBridge.toContinuation(completion));
        this.source = completion;
        this.sourceContext = null;
    }

    /** A completion with the Emitter context this continuation runs in. */
    public ContinuationBase(Emitter completion, Transformable context) {
        super(EmitterBridge.toContinuation(completion));
        this.source = completion;
        this.sourceContext = context;
    }

    /**
     * A ContinuationBase is both a Continuation and an Emitter; this constructor keeps such a
     * completion (or a null one) from matching both of the others.
     */
    public ContinuationBase(ContinuationBase completion) {
        super(completion);
        this.source = completion;
        this.sourceContext = null;
    }

    /**
     * The state machine's step, run by resumeWith with the resume value. Declared again here
     * because the library's declaration is internal to Kotlin: Kotlin subclasses override this one
     * and suppress the compiler's report that the library's (same JVM method) stays unimplemented.
     */
    @Override
    protected abstract Object invokeSuspend(Object result);

    /** Resumes this continuation with result, as resumeWith does. */
    @Override
    public void onNext(Object result) {
        resumeWith(result);
    }

    /**
     * The context of the Emitter chain this continuation runs in; null when the chain was started
     * by kotlinx.coroutines, whose context getContext returns.
     */
    @Override
    public Transformable getSource() {
        if (sourceContext != null) {
            return sourceContext;
        }
        Object completion = this.source;
        return completion instanceof Emitter ? ((Emitter) completion).getSource() : null;
    }

    /**
     * Makes a new instance of this suspend lambda that resumes completion and runs with value as
     * its receiver; the lambdas override it.
     */
    public Emitter create(Emitter completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** As create(completion, value), for lambdas written with the library's Continuation. */
    public Continuation create(Continuation<?> completion, Object value) {
        return EmitterBridge.toContinuation(create(EmitterBridge.toEmitter(completion), value));
    }

    /** As create(completion, value), for a suspend lambda without a receiver. */
    public Emitter create(Emitter completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    /** kotlinx.coroutines starts a lambda through this: it goes to the Emitter form. */
    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    @Override
    public Continuation create(Continuation completion) {
        return EmitterBridge.toContinuation(create(EmitterBridge.toEmitter(completion)));
    }
}
