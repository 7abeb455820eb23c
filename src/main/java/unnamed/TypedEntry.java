package unnamed;

/**
 * An entry that reports the fixed tag of its kind, as {@link IntTriple} does.
 */
public interface TypedEntry {
    int typeId();
}
