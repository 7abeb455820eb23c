package unnamed;

/**
 * Immutable pair of a data source and an attribute, each set once in the constructor.
 */
public final class SettingsPair {
    public final PagedDataSource first;
    public final Attribute second;

    public SettingsPair(PagedDataSource first, Attribute second) {
        this.first = first;
        this.second = second;
    }
}
