package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final RepositoryImpl repository;

    public ResumeContinuation(RepositoryImpl repositoryImpl, Emitter emitter) {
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
