package unnamed;

/**
 * Flags that the check paths read once their check block has failed, past the loop that never
 * ends; nothing sets them while the guard library is absent, so they stay false.
 */
public final class StateFlags {
    public static boolean active;
    public static boolean ready;
    public static boolean transitionsReady;

    private StateFlags() {
    }
}
