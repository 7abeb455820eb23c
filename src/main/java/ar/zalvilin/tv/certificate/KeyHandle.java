package ar.zalvilin.tv.certificate;

/**
 * A private key known only by its handle values (a short and an int), not by its key material, so
 * it has no encoded form.
 */
public abstract class KeyHandle {
    public final short type;
    public final int handle;

    public KeyHandle(short type, int handle) {
        this.type = type;
        this.handle = handle;
    }

    /** The key material is not held here, so there is nothing to encode. */
    public byte[] getEncoded() {
        return null;
    }

    public String getFormat() {
        return null;
    }
}
