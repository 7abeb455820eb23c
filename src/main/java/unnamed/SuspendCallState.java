/*
 * Holds a suspended RemoteClient.resume call so it can be resumed: the delivered result, flag
 * bits, and the session, parameters, token, flag and three long values that must survive across
 * suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import ar.zalvilin.core.data.network.stalker.Stalker;

// Continuation state for RemoteClient.resume
public final class SuspendCallState extends ContinuationBase {
    public final RemoteClient source;
    public Object result;
    public int resumeFlags;
    public StalkerApi session;
    public Stalker.Params params;
    public String token;
    public boolean savedFlag;
    public long savedFirstLong;
    public long savedSecondLong;
    public long savedThirdLong;
    public SuspendCallState(RemoteClient source, ContinuationBase continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in resumeFlags marks that resume is being re-entered with this saved state
        // rather than called fresh.
        resumeFlags |= Integer.MIN_VALUE;
        return source.resume(0L, null, 0L, 0L, false, this);
    }
}
