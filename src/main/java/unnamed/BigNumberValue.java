/*
 * Byte-backed content whose getKey returns the BigInteger in value; the constructor here does not
 * set value.
 */
package unnamed;

import java.math.BigInteger;

public final class BigNumberValue extends ByteContentBase {
    public BigInteger value;

    @Override
    public final Object getKey() {
        return this.value;
    }

    public BigNumberValue(BaseScreenFactory baseScreenFactory, byte[] bArr) {
        super(baseScreenFactory, bArr);
    }
}
