package unnamed;

/**
 * The owner of DatabaseRefreshTask's clearing steps (types 9 and 22 read its instance before they
 * run their nested step); nothing else of it is called from a file in the tree.
 */
public final class Cleaner {
    public static final Cleaner INSTANCE = new Cleaner();

    private Cleaner() {
    }
}
