package unnamed;

public final class ScopeHolder {
    public final CacheOwner factory;
    public final TableInsertionAdapter cache;

    public ScopeHolder(CacheOwner factory) {
        this.factory = factory;
        this.cache = new TableInsertionAdapter(11);
    }
}
