package unnamed;

/**
 * Data for an image decoder that may read it more than once: get rewinds it (a stream to its
 * mark) and hands it out, release frees what the rewinding held.
 */
public interface Supplier2 {
    Object get();

    void release();
}
