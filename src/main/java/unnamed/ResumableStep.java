/*
 * Continuation whose fields serve the owning Machine's run. Resuming it stores the outcome in
 * `result` and re-enters run with this object.
 */
package unnamed;

import java.util.Iterator;

public final class ResumableStep extends ContinuationBase {

    public final Machine owner;
    public Object result;
    public int state;
    public CounterFunction frame;
    public Iterator iter;
    public int index;
    public int label;

    public ResumableStep(Machine owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    // Resumes the step machine with the given outcome
    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // The sign bit of `state` is set while its other bits are kept. Only this object, not the
        // outcome, is passed to run.
        state |= Integer.MIN_VALUE;
        return owner.run(null, null, null, this);
    }
}
