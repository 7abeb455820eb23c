package unnamed;

/**
 * One group of the search results as its row shows it: the group's id (the adapter's stable id)
 * and the title of its first item.
 */
public final class TextItem {
    public final long id;
    public final String title;

    public TextItem(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
