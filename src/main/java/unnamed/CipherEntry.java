package unnamed;

import com.google.crypto.tink.Aead;

/**
 * One key of a keyset, as the cipher that uses it.
 */
public final class CipherEntry {
    public final Aead primitive;

    public CipherEntry(Aead primitive) {
        this.primitive = primitive;
    }
}
