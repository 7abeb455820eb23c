package unnamed;

/**
 * An immutable run of bytes, as the HTTP client's sources read and match them (okio's ByteString
 * shape): the bytes, and their text once it is known (prefix), kept so it is decoded only once.
 */
public final class RawResource {
    public final byte[] data;
    public String prefix;

    public RawResource(byte[] data) {
        this.data = data;
    }
}
