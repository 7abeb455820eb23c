/*
 * Resumption state for a suspended RemoteClient.sendRequest call: the public fields are state for
 * that call and are not read here, and invokeSuspend records the result, sets the top bit of label
 * and re-enters sendRequest with placeholder arguments plus this object.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class StalkerParamsContinuation extends ContinuationBase {
    public int label;

    public Object result;

    public final RemoteClient owner;

    public StalkerParamsContinuation(RemoteClient owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;

    }

    public String stringArg;
    public Stalker.Params params;
    public StalkerApi refArg;
    public String stringArg2;
    public boolean boolArg;
    public long longArg;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, null, 0L, null, null, false, this);
    }
}
