/*
 * Item built from a byte array through ByteContentBase whose key is its public, mutable boolean
 * field, boxed on return.
 */
package unnamed;

public final class BooleanDataItem extends ByteContentBase {
    public boolean value;

    public BooleanDataItem(BaseScreenFactory baseScreenFactory, byte[] data) {
        super(baseScreenFactory, data);
    }

    @Override
    public final Object getKey() {
        return value;
    }
}
