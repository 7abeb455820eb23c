package unnamed;

/**
 * Something whose pending failure can be raised by its owner (DelegatingSource.drain passes the
 * call on to its loader's delegate, then throws the loader's own error).
 */
public interface Drainable {
    void drain();
}
