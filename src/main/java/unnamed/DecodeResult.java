package unnamed;

/**
 * A decoded image resource: the object itself, its class and its size in bytes. release hands
 * its memory back when nothing uses it any more.
 */
public interface DecodeResult {
    Object get();

    Class getResourceClass();

    int getSize();

    void release();
}
