/*
 * Keeps the saved collector, source, sink and flag of fetchChannelsForRequest between suspensions,
 * together with the last result and the resume label.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

public final class StalkerFetchContinuation extends ContinuationBase {
    public FlowCollector L$0;
    public ChannelSource L$1;
    public ResultSink L$2;
    public boolean Z$0;
    public Object result;
    public int label;

    protected StalkerFetchContinuation(ContinuationBase completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label marks a resume, so the null and false arguments are placeholders.
        this.label |= 0x80000000;
        return NativeBridge.fetchChannelsForRequest(null, null, false, this);
    }
}
