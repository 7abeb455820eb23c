/*
 * Resumes RepositoryImpl.sync after a suspension: invokeSuspend stores the resumed value in
 * result, sets the top bit of label, and calls sync again with a null first argument and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RepositorySyncContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final RepositoryImpl repository;

    public RepositorySyncContinuation(RepositoryImpl repositoryImpl, Continuation emitter) {
        super(emitter);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.sync(null, this);
    }
}
