/*
 * Keeps the suspended state of LoadXmltvChannelsWorker.loadChannels. invokeSuspend stores the
 * resumed value, flags the label and calls loadChannels again with this object.
 */
package unnamed;

import ar.zalvilin.core.data.repositories.LoadXmltvChannelsWorker;

public final class LoadChannelsContinuation extends ContinuationBase {
    public Object result;
    /**
     * Holds the resume point, and its sign bit carries the resumption flag.
     */
    public int label;
    public final LoadXmltvChannelsWorker worker;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.worker.loadChannels(this);
    }

    public LoadChannelsContinuation(LoadXmltvChannelsWorker loadXmltvChannelsWorker, ContinuationBase continuationBase) {
        // The caller's continuation becomes the parent that receives the final result.
        super(continuationBase);
        this.worker = loadXmltvChannelsWorker;
    }
}
