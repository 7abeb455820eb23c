package unnamed;

/** Runnable that records a thrown exception on this future before rethrowing it. */
public final class SafeRunnable2 extends CancellableFuture implements Runnable {
    public final Runnable handler;

    public SafeRunnable2(Runnable handler) {
        // A null handler throws NullPointerException at construction rather than when run.
        handler.getClass();
        this.handler = handler;
    }

    @Override
    public final void run() {
        try {
            handler.run();
        } catch (Throwable e) {
            // The failure is stored on this future before being rethrown to the caller.
            setException(e);
            throw e;
        }
    }

    @Override
    public final String pendingToString() {
        return "task=[" + handler + "]";
    }

}
