package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for a suspend call of {@link SeriesRepository}.
 *
 * <p>This class stores the state of a suspended coroutine and resumes
 * execution in the owner when the result is available.
 */
public final class ResumableContinuation3 extends ContinuationBase {

    /** The object to which this continuation belongs. */
    public final SeriesRepository owner;

    /** The result passed in on resumption. */
    public Object result;

    public int resumeState;

    /** State-machine label; the sign bit marks a resumed call. */
    public int suspendFlags;

    /**
     * Constructs a continuation with the specified completion and owner.
     *
     * @param owner The object to which this continuation belongs.
     * @param completion The continuation to resume when the coroutine completes.
     */
    public ResumableContinuation3(SeriesRepository owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resumes coroutine execution with the provided result.
     *
     * <p>This method stores the provided result, sets the sign bit of the label,
     * and passes control back to the owner to continue execution.
     *
     * @param result The result of the completed async operation.
     * @return The result of continuing execution in the owner.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        suspendFlags |= Integer.MIN_VALUE;
        return owner.getEpisodeTitle(this);
    }
}
