/*
 * Abstract KeyWrapper2 subtype that can carry a raw byte array, set by the second constructor or
 * left null otherwise.
 */
package unnamed;

public abstract class ByteContentBase extends KeyWrapper2 {
    public byte[] bytes;

    public ByteContentBase(BaseScreenFactory baseScreenFactory) {
        super(baseScreenFactory);
    }

    public ByteContentBase(BaseScreenFactory factory, byte[] byteArray) {
        super(factory);
        bytes = byteArray;
    }

}
