package unnamed;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.IOException;

import org.json.JSONObject;

/**
 * The kind chooses the behaviour. Each case casts the task result to the type that case expects,
 * without checking, so a mismatched kind fails with ClassCastException.
 */
public final class TaskContinuation implements TaskInterface {
    public final int kind;

    public TaskContinuation(int i) {
        this.kind = i;
    }

    /**
     * The second argument is ignored; only the kind is stored.
     */
    public TaskContinuation(int i, Object obj) {
        this.kind = i;
    }

    @Override
    public final Object execute(Task task) {
        Object valueOf = null;
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                ParseUser requestResult = (ParseUser) task.getResult();
                if (requestResult != null) {
                    valueOf = requestResult.getSessionToken();
                }
                break;
            }
            case 2: {
                ParseUser requestResult2 = (ParseUser) task.getResult();
                // A null result passes the original task through unchanged. The SDK's per-user
                // log-out is package-private; the public one logs out the current user, which is
                // the user this step is handed.
                return requestResult2 != null ? fromBolts(ParseUser.logOutInBackground()) : task;
            }
            case 3:
            case 4: {
                JSONObject jsonObject = (JSONObject) task.getResult();
                // Kinds 3 and 4 decode the same JSON. The SDK's decoder, its user-state coder and
                // the flags that told the two kinds apart are package-private with no public
                // counterpart; the JSON is handed on undecoded (lossy: no user state, no
                // importing/exporting mark).
                return jsonObject;
            }
            case 5:
                try {
                    ParseUser accountData = ParseUser.getCurrentUser();
                    // The fetched account is discarded and a ParseException is swallowed. This
                    // case always returns null. The fetch goes through the public one of the SDK.
                    ParseUser userAccount = MainNavigationKt.awaitResult(accountData.fetchInBackground());
                } catch (ParseException e) {
                    new ParseUser();
                }
                return null;
            case 6: {
                Object result = task.getResult();
                if (result instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) result;
                    // A missing or JSON-null "result" key returns null. Otherwise the inner value
                    // replaces the wrapper before it is decoded.
                    if (jsonObject.isNull("result")) {
                        return null;
                    }
                    result = jsonObject.opt("result");
                }
                // The SDK's decoder is package-private with no public counterpart; the value is
                // returned undecoded, as it was when the decoder yielded null (lossy: Parse types
                // inside it stay JSON).
                return result;
            }
            case 7:
                if (task.isFaulted()) {
                    Exception error = task.getError();
                    if (error instanceof IOException) {
                        // Only I/O failures are rewrapped, with failing cleared. Other errors and
                        // successful tasks are returned as they are.
                        // The SDK marks this failure as not permanent; that mark is package-private
                        // and is lost here.
                        ParseException exc = new ParseException(ParseException.CONNECTION_FAILED, "i/o failure", error);
                        return Task.forError(exc);
                    }
                }
                return task;
            case 8: {
                Object wrapper2 = task.getResult();
                // An empty result takes the delay path. The SDK's wrapper and its step that saves
                // the user as the current one are package-private; a present user is passed on
                // as the result instead (lossy).
                return wrapper2 != null ? Task.forResult(wrapper2) : task.delay();
            }
            case 9: {
                ParseUser requestResult3 = (ParseUser) task.getResult();
                // The SDK's save-as-current step and its follow-up are package-private; the user
                // is passed on as the result (lossy).
                return Task.forResult(requestResult3);
            }
            default:
                // For any other kind: cancelled maps to ZERO_TASK, faulted keeps its error, and
                // anything else maps to NULL_TASK.
                return task.isCancelled() ? Task.ZERO_TASK
                        : task.isFaulted() ? Task.forError(task.getError()) : Task.NULL_TASK;
        }
        return valueOf;
    }

    /** Hands the outcome of a task of the SDK's public API to a task of the project's own copy. */
    static Task fromBolts(bolts.Task<?> source) {
        TaskCompletionSource completion = new TaskCompletionSource();
        source.continueWith(done -> {
            if (done.isCancelled()) {
                completion.trySetCancelled();
            } else if (done.isFaulted()) {
                completion.trySetError(done.getError());
            } else {
                completion.trySetResult(done.getResult());
            }
            return null;
        });
        return completion.task;
    }
}
