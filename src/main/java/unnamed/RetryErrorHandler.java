/*
 * Passes the value of results of type 3, 4 or 5 to the callback and reports them as handled; all
 * other results and every exception are left unhandled.
 */
package unnamed;

public final class RetryErrorHandler implements ResultHandler {
    public final ResultCallback7 callback;

    public RetryErrorHandler(ResultCallback7 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean handleResult(TaskResult result) {
        int type = result.type;
        if (type == 3 || type == 4 || type == 5) {
            callback.onResult(result.value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleException(Exception e) {
        return false;
    }
}
