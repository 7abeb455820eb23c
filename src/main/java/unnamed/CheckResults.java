package unnamed;

/**
 * The values that the factory dispatcher takes after a failed integrity check. No check sets
 * them, so a failed check answers false.
 */
public final class CheckResults {
    public static boolean primary;
    public static boolean secondary;

    private CheckResults() {}
}
