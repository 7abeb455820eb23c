package unnamed;

/**
 * One row of the category filter list: the category's id (what the order is saved by), its title
 * and the line under it.
 */
public final class CategoryRow {
    public final long id;
    public final String title;
    public final String subtitle;

    public CategoryRow(long id, String title, String subtitle) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
    }
}
