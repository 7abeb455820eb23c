package unnamed;

/**
 * A value that a {@link ValueSupplier2} builds from nothing, from a float or from an int array.
 */
public interface ValueItem {
}
