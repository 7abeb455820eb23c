package unnamed;

public abstract class FlagsHolder extends PendingFuture {
    /**
     * Assigned in the static block, so NONE is not inlined as a compile-time constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Whether the class is a dynamic proxy class (java.lang.reflect.Proxy's own test, under the
     * name DatabaseLookupContinuation's integrity step calls it by).
     */
    public static boolean isFlagged(Class cls) {
        return java.lang.reflect.Proxy.isProxyClass(cls);
    }
}
