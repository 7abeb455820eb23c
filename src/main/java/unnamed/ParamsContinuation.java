/*
 * Holds the suspended state of RemoteClient.execute in its fields; invokeSuspend stores the
 * resumed result, sets the high bit of resumeLabel and calls execute again with null, zero and
 * false arguments plus this continuation.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class ParamsContinuation extends ContinuationBase {
    public Object result;
    public int resumeLabel;
    public long startTimeMs;
    public boolean retryFlag;
    public StalkerApi request;
    public Stalker.Params params;
    public String url;
    public final RemoteClient owner;
    public ParamsContinuation(RemoteClient owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeLabel = this.resumeLabel | Integer.MIN_VALUE;
        return this.owner.execute(null, null, 0L, null, false, this);
    }
}
