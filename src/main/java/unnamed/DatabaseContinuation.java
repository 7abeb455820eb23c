/*
 * Resumption state for ProgramRepository.getProgramsForRange, with two long slots; invokeSuspend
 * stores the result, sets the sign bit of label and calls the method again with null, two zero
 * longs and this object.
 */
package unnamed;

public final class DatabaseContinuation extends ContinuationBase {
    public long J$0;
    public long J$1;
    public Object result;
    public int label;
    public final ProgramRepository this$0;

    public DatabaseContinuation(ProgramRepository programRepository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = programRepository;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object invokeSuspend) {
        this.result = invokeSuspend;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getProgramsForRange(null, 0L, 0L, this);
    }
}
