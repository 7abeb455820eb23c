/*
 * Holds the suspended state of RemoteClient.call: its saved locals, the last result and the resume
 * label.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Stalker;

public final class StalkerCallContinuation extends ContinuationBase {
    public StalkerSession L$0;
    public Stalker.Params L$1;
    public long J$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final RemoteClient this$0;

    public StalkerCallContinuation(RemoteClient caller, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = caller;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting label's high bit flags a resume, so call continues from the state saved in this
        // object rather than from its null, zero and false arguments.
        this.label |= 0x80000000;
        return this.this$0.call(null, null, 0L, false, this);
    }
}
