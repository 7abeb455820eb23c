/*
 * Holds the saved locals and resume point for a suspended RemoteClient.execute call; invokeSuspend
 * re-enters execute with this object so it can continue where it stopped.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class SuspendContinuation19
extends ContinuationBase {
    public String appId;
    public StalkerApi arg;
    public boolean flag;
    public int label;
    public long longArg;
    public Object result;
    public Stalker.Params params;
    public final RemoteClient owner;

    public SuspendContinuation19(RemoteClient remoteClient, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = remoteClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label to mark a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, 0L, null, false, this);
    }
}
