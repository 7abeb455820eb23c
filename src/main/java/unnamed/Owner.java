package unnamed;

/**
 * What {@link ActionFunction2} flushes, whatever the kind.
 */
public interface Owner {
    void flush();
}
