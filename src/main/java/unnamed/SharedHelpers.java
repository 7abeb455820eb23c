package unnamed;

/**
 * Small helpers that several classes share.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Makes the bundle key of each field, so their key strings exist before the first use. */
    public static void keyBranches(int... fields) {
        for (int field : fields) {
            Defaults4.keyBranch(field);
        }
    }
}
