package unnamed;

/**
 * A source of values, held by {@link ValueHolder5} and implemented by {@link ValueHolder3}.
 */
public interface ValueSource {
}
