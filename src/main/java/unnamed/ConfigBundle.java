package unnamed;

public final class ConfigBundle {

    public final CoroutineContextHolder config;
    public final TableInsertionAdapter pool;

    public ConfigBundle(CoroutineContextHolder coroutineContextHolder) {
        this.config = coroutineContextHolder;
        this.pool = new TableInsertionAdapter(6);
    }
}
