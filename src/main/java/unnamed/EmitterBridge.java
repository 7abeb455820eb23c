package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Lets an Emitter stand where a kotlin Continuation is expected, and a Continuation where an
 * Emitter is. Each side is wrapped only when it is not already both.
 */
public final class EmitterBridge implements Continuation<Object>, Emitter {
    public final Continuation<Object> continuation;
    public final Emitter emitter;

    private EmitterBridge(Continuation<Object> continuation, Emitter emitter) {
        this.continuation = continuation;
        this.emitter = emitter;
    }

    public static Continuation toContinuation(Emitter emitter) {
        if (emitter == null || emitter instanceof Continuation) {
            return (Continuation) emitter;
        }
        return new EmitterBridge(null, emitter);
    }

    public static Emitter toEmitter(Continuation continuation) {
        if (continuation == null || continuation instanceof Emitter) {
            return (Emitter) continuation;
        }
        return new EmitterBridge(continuation, null);
    }

    /** An Emitter carries no kotlin context, so its chain runs without one. */
    @Override
    public CoroutineContext getContext() {
        return continuation != null ? continuation.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        if (continuation != null) {
            continuation.resumeWith(result);
        } else {
            emitter.onNext(result);
        }
    }

    @Override
    public void onNext(Object item) {
        resumeWith(item);
    }

    @Override
    public Transformable getSource() {
        return emitter != null ? emitter.getSource() : null;
    }
}
