package unnamed;

/**
 * Four values held together, such as a {@link TimedQuad}.
 */
public interface Quad {
}
