package unnamed;

public abstract class FlagsHolder extends PendingFuture {
    /**
     * Assigned in the static block, so NONE is not inlined as a compile-time constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }
}
