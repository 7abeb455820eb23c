package unnamed;

/**
 * The owner of DatabaseRefreshTask's channel steps (types 0, 8 and 19 read its instance before they
 * run their nested step); nothing else of it is called from a file in the tree.
 */
public final class ItemRepository {
    public static final ItemRepository INSTANCE = new ItemRepository();

    private ItemRepository() {
    }
}
