package unnamed;

/**
 * A decoded resource that is the loaded object itself (a file or a bitmap handed on as is): it
 * counts as one byte and owns nothing to free.
 */
public final class DataResult implements DecodeResult {
    public final Object data;

    public DataResult(Object data) {
        this.data = data;
    }

    @Override
    public final Object get() {
        return data;
    }

    @Override
    public final Class getResourceClass() {
        return data.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void release() {
    }
}
