package unnamed;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.jvm.functions.Function3;

/**
 * Hands a back-end function's answer to a three-argument callback (error code, error text,
 * exception), as the account deletion's dispatcher (ResumeDispatcher kind 0) takes it. Written
 * from its one caller, ConfirmDialogFragment5, which builds kind 3; the kind is kept as given.
 */
public final class DispatchContinuation implements FunctionCallback<Object> {
    public final int kind;
    public final Function3 consumer;

    public DispatchContinuation(int kind, Function3 consumer) {
        this.kind = kind;
        this.consumer = consumer;
    }

    /** A success passes three nulls; a failure passes the back-end's code and message with it. */
    @Override
    public final void done(Object result, ParseException e) {
        consumer.invoke(e != null ? Integer.valueOf(e.getCode()) : null, e != null ? e.getMessage() : null, e);
    }
}
