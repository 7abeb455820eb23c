/*
 * Runs a CallableTask through PageData's run(), handing any exception the task throws to
 * Errors.handle rather than letting it escape.
 */
package unnamed;

public final class CallableRunnable extends PageData {
    public final CallableTask task;
    public CallableRunnable(CallableTask task) {
        super(false, null, null);
        this.task = task;
    }
    @Override
    public final void run() {
        try {
            this.task.call();
        } catch (Exception e) {
            Errors.handle(e);
        }
    }
}
