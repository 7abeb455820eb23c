package unnamed;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import bolts.Task;

/**
 * Hands a back-end task's outcome to a Parse callback on the main thread, as the SDK's
 * callFunctionInBackground(name, params, callback) does: the result, or the failure as a
 * ParseException (other failures wrapped with ParseException.OTHER_CAUSE).
 */
public final class TaskHelper {
    private TaskHelper() {
    }

    public static <T> void subscribe(Task<T> task, FunctionCallback<? super T> callback) {
        task.continueWith(done -> {
            Exception error = done.getError();
            ParseException parseError = error == null ? null
                    : error instanceof ParseException ? (ParseException) error
                    : new ParseException(ParseException.OTHER_CAUSE, error.getMessage());
            callback.done(error == null ? done.getResult() : null, parseError);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
