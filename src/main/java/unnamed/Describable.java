package unnamed;

/**
 * Marks a value that describes itself by its kind (a named index field, the helpers that print
 * and hash by class), so such values can be passed around under one type.
 */
public interface Describable {
}
