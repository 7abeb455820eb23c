/*
 * Passes every error it receives to one ResultFunction and reports itself as never recoverable.
 */
package unnamed;

public final class ErrorForwarder extends CancellableBase {
    public final ResultFunction handler;

    public ErrorForwarder(ResultFunction resultFunction) {
        this.handler = resultFunction;
    }

    @Override
    public final boolean isRecoverable() {
        return false;
    }

    @Override
    public final void onError(Throwable th) {
        this.handler.invoke(th);
    }
}
