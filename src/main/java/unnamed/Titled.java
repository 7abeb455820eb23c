package unnamed;

/**
 * Something shown under a title, such as a {@link NamedItemList}.
 */
public interface Titled {
}
