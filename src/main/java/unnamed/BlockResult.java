package unnamed;

/** Set by StartupTasks' application-method scan when it resets the blocks. */
public final class BlockResult {
    public static volatile boolean valid;

    private BlockResult() {}
}
