package unnamed;

/**
 * The event on which the TV guide screen leaves its no-playlist mode (SortOptionsFunction kind 9
 * calls its updateUiMode(false)); it carries nothing.
 */
public final class TvGuideArg {
    /**
     * Has no state. INSTANCE is the shared instance.
     */
    public static final TvGuideArg INSTANCE = new TvGuideArg();
}
