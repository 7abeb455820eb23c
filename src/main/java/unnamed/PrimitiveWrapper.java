package unnamed;

/**
 * Wraps the primitives of a key set into one primitive. type says which primitive it makes:
 * 0 AEAD, 1 MAC, 2 hybrid decryption, anything else hybrid encryption.
 */
public final class PrimitiveWrapper {
    public final int type;

    public PrimitiveWrapper(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrimitiveWrapper && ((PrimitiveWrapper) o).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
