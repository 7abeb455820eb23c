package unnamed;

/**
 * A reader of stored data; {@link ReadHandler} is the one the code knows.
 */
public interface BaseReader {
}
