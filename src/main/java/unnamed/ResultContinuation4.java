package unnamed;

public final class ResultContinuation4 extends ContinuationBase {

    public Object result;
    public int resultFlags;
    public final PlaybackSettings owner;

    public ResultContinuation4(PlaybackSettings owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Store the result, flag the continuation as resumed and re-enter the suspending call.
        this.result = result;
        // The OR sets only the sign bit, so the lower bits keep their saved value.
        this.resultFlags |= Integer.MIN_VALUE;
        return owner.migrateFts(this);
    }
}
