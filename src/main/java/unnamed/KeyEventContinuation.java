/*
 * Resumption frame for RemoteClient.fetch: on resume it records the result, sets the sign bit of
 * label and calls fetch on its owner with 0, null and itself.
 */
package unnamed;

public final class KeyEventContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final RemoteClient owner;

    public KeyEventContinuation(final RemoteClient owner, final ContinuationBase prev) {
        super(prev);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetch(0L, null, this);
    }
}
