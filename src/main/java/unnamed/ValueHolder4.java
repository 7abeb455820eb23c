/*
 * Holds one mutable value. get and peek both return it, release does nothing, and the no-argument
 * constructor starts it as null.
 */
package unnamed;

public final class ValueHolder4 implements Supplier2, Releasable {
    public ValueHolder4(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }

    @Override
    public void release() {
    }

    public Object peek() {
        return this.value;
    }

    public ValueHolder4() {
        this.value = null;
    }

    public Object value;
}
