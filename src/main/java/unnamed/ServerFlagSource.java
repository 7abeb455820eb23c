package unnamed;

/**
 * Where server flag values come from: the defaults, whether values may be cached, and the executor
 * spec reads run on. Kept as given; nothing reads flag values from it here.
 */
public final class ServerFlagSource {
    public final Defaults2 defaults;
    public final boolean cached;
    public final ExecutorSpec executorSpec;

    public ServerFlagSource(Defaults2 defaults, boolean cached, ExecutorSpec executorSpec) {
        this.defaults = defaults;
        this.cached = cached;
        this.executorSpec = executorSpec;
    }
}
