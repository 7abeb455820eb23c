package unnamed;

public final class ResumeFrame extends ContinuationBase {
    public BaseItem owner;
    public CacheOwner parent;
    public int flags;
    public Object value;

    public ResumeFrame(Emitter continuationBase) {
        super(continuationBase);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= Integer.MIN_VALUE;
        return MainNavigationKt.runInDatabase(null, null, this);
    }
}
