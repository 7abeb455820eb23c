package unnamed;

import androidx.lifecycle.LiveData;

/**
 * An observable value (the library's LiveData) that its owner sets and screens observe with their
 * lifecycle. A value posted from another thread waits in pendingValue, under lock, until the main
 * thread completes it.
 */
public class Completer extends LiveData<Object> {
    /** pendingValue when no posted value is waiting. */
    public static final Object EMPTY = new Object();
    public final Object lock = new Object();
    public volatile Object pendingValue = EMPTY;

    public Completer() {
        super();
    }

    public Completer(Object value) {
        super(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    /** Sets a posted value on the main thread. */
    public void complete(Object value) {
        setValue(value);
    }

    public Object value() {
        return getValue();
    }

    public Object current() {
        return getValue();
    }
}
