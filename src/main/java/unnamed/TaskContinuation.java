package unnamed;

import com.parse.ParseException;

import java.io.IOException;
import java.util.List;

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
        JsonDecoder decoder = JsonDecoder.INSTANCE;
        Object valueOf = null;
        switch (this.kind) {
            case 0:
                break;
            case 1: {
                RequestResult requestResult = (RequestResult) task.getResult();
                if (requestResult != null) {
                    valueOf = requestResult.value();
                }
                break;
            }
            case 2: {
                RequestResult requestResult2 = (RequestResult) task.getResult();
                // A null result passes the original task through unchanged.
                return requestResult2 != null ? requestResult2.asTask(true) : task;
            }
            case 3: {
                JSONObject jsonObject = (JSONObject) task.getResult();
                DecoderContext decoderContext = DecoderContext.DEFAULT;
                ImportState value = new ImportState();
                decoderContext.decode(value, jsonObject, decoder);
                // Kinds 3 and 4 decode the same JSON and differ only in the flags. Kind 3 marks
                // importing; kind 4 marks exporting and clears importing.
                value.importing = true;
                return new ResultWrapper(value);
            }
            case 4: {
                JSONObject jsonObject = (JSONObject) task.getResult();
                DecoderContext decoderContext = DecoderContext.DEFAULT;
                ImportState value = new ImportState();
                decoderContext.decode(value, jsonObject, decoder);
                value.importing = false;
                value.exporting = true;
                return new ResultWrapper(value);
            }
            case 5:
                try {
                    AccountData accountData = UserAccount.current().data;
                    // The fetched account is discarded and a ParseException is swallowed. This
                    // case always returns null.
                    UserAccount userAccount = (UserAccount) MainNavigationKt.awaitResult(Task.call(new RepointControllerHost(3, accountData), Task.BACKGROUND_EXECUTOR));
                } catch (ParseException e) {
                    new UserAccount();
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
                Object decoded = decoder.decode(result);
                // If the decoder yields null, the undecoded value is returned instead.
                if (decoded != null) {
                    result = decoded;
                }
                return result;
            }
            case 7:
                if (task.isFaulted()) {
                    Exception error = task.getError();
                    if (error instanceof IOException) {
                        // Only I/O failures are rewrapped, with failing cleared. Other errors and
                        // successful tasks are returned as they are.
                        TaskFailureException exc = new TaskFailureException("i/o failure", error);
                        exc.failing = false;
                        return Task.forError(exc);
                    }
                }
                return task;
            case 8: {
                List list2 = RequestResult.emptyList;
                ResultWrapper wrapper2 = (ResultWrapper) task.getResult();
                // The wrapper is dereferenced, so it must be non-null. An empty wrapper takes the
                // delay path instead of being unwrapped.
                return !wrapper2.empty ? RequestResult.fromResult((RequestResult) Wrappers.unwrap(wrapper2)) : task.delay();
            }
            case 9: {
                List list3 = RequestResult.emptyList;
                RequestResult requestResult3 = (RequestResult) Wrappers.unwrap((ResultWrapper) task.getResult());
                RequestResult fromResult = RequestResult.fromResult(requestResult3);
                return fromResult.onError(new ResultMapper(requestResult3, 3), Task.IMMEDIATE_EXECUTOR);
            }
            default:
                // For any other kind: cancelled maps to ZERO_TASK, faulted keeps its error, and
                // anything else maps to NULL_TASK.
                return task.isCancelled() ? Task.ZERO_TASK
                        : task.isFaulted() ? Task.forError(task.getError()) : Task.NULL_TASK;
        }
        return valueOf;
    }
}
