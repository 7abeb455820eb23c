package unnamed;

/**
 * The target that a {@link NonNullHolder} holds; it is never null there.
 */
public interface Target {
}
