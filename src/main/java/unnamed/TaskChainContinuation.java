/*
 * Holds the suspended state of XmltvRepositoryImpl.load, carrying a LoadState across suspension.
 * Resuming flags the label and reenters load with null.
 */
package unnamed;

public final class TaskChainContinuation extends ContinuationBase {
    /**
     * Kept with the continuation between suspensions. invokeSuspend itself leaves it unchanged.
     */
    public LoadState state;
    public Object result;
    public int label;
    public final XmltvRepositoryImpl repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }

    public TaskChainContinuation(XmltvRepositoryImpl xmltvRepositoryImpl, CoroutineOwner coroutineOwner) {
        super(coroutineOwner);
        this.repository = xmltvRepositoryImpl;
    }
}
