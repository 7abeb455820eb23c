/*
 * Holds the suspended state of XmltvRepositoryImpl.load. Resuming stores the value, flags the
 * label and reenters load with this continuation.
 */
package unnamed;

public final class RepositoryContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final XmltvRepositoryImpl repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // On resume, load gets null as its first argument, and the saved state comes from this
        // object.
        return this.repository.load(null, this);
    }

    public RepositoryContinuation(XmltvRepositoryImpl xmltvRepositoryImpl, CoroutineOwner coroutineOwner) {
        super(coroutineOwner);
        this.repository = xmltvRepositoryImpl;
    }
}
