package unnamed;

/**
 * A named marker that the coroutine and flow code compares by reference (states such as NULL,
 * DONE or NO_THREAD_ELEMENTS). The tag tells which kind of marker it is; the name is only there
 * so that the marker reads well in logs and debuggers.
 */
public final class OwnerKey {
    public final int tag;
    public final Object name;

    public OwnerKey(int tag, Object name) {
        this.tag = tag;
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
