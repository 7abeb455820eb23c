package unnamed;

/**
 * A row of the list whose diff callback is ObjectEquivalence kind 7 (no adapter in the tree builds
 * that kind yet): two rows stand for the same item when their ids match, and matched rows always
 * count as unchanged. The kind named it SectionItem, the name the movie and series category rows
 * (SectionItem.kt) now hold.
 */
public final class SectionRow {
    public final long id;

    public SectionRow(long id) {
        this.id = id;
    }
}
