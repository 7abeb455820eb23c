/*
 * Resumes a suspended PlayerFragment.setupPlayerControls call: invokeSuspend stores the incoming
 * result, sets the high bit of state and re-enters that method with this continuation.
 */
package unnamed;

public final class ChainedContinuation3 extends ContinuationBase {
    public int state;
    public Object result;
    public final PlayerFragment owner;

    public ChainedContinuation3(PlayerFragment pf, ContinuationBase cont) {
        super(cont);
        this.owner = pf;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return PlayerFragment.setupPlayerControls(this.owner, this);
    }
}
