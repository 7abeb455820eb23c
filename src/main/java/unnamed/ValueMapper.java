/*
 * Untyped single-method mapping from one object to another.
 */
package unnamed;

public interface ValueMapper {
    Object apply(Object input);
}
