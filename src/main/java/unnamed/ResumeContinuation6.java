/*
 * Keeps a suspended call's state on the host so it can resume later: the stream, file lock and
 * mutex fields carry values across suspension, and resuming stores the result and re-enters the
 * host's dispatch.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class ResumeContinuation6 extends ContinuationBase {
    public Object result;
    public final SuspendOwner host;
    public FileInputStream inputStream;
    /**
     * Resume point index; each resume ORs in bit 31 and leaves the low bits unchanged.
     */
    public int label;
    public FileLock fileLock;
    public kotlinx.coroutines.sync.Mutex source;
    public boolean started;

    public ResumeContinuation6(SuspendOwner owner, ContinuationBase continuation) {
        super(continuation);
        host = owner;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object o) {
        result = o;
        // mark the continuation as resumed before re-entering the suspending call
        label |= 0x80000000;
        return host.dispatch(null, this);
    }
}
