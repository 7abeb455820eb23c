package unnamed;

/**
 * The arguments of CategoryFilterFragment: the playlist whose guide sources are listed, the
 * category's name for the title, and whether saving the order is announced.
 */
public final class CategoryArgs {
    public final long id;
    public final String categoryName;
    public final boolean showMessage;

    public CategoryArgs(long id, String categoryName, boolean showMessage) {
        this.id = id;
        this.categoryName = categoryName;
        this.showMessage = showMessage;
    }
}
