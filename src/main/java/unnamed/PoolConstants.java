/*
 * Holds one TaskPool, built once at class load from a flag and 11.
 */
package unnamed;

public final class PoolConstants {
    public static final TaskPool sharedPool;

    static {
        IntFlag flag = ServerTokenFlags.INT_FLAG;
        sharedPool = new TaskPool(flag, 11);
    }
}
