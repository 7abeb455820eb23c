/*
 * Immutable holder for a response code, a validity flag, and payload and signature arrays stored
 * as given, not copied.
 */
package unnamed;

public final class ResponseData {
    public final int code;
    public final byte[] payload;
    public final byte[] signature;
    public final boolean valid;

    public ResponseData(int code, boolean valid, byte[] payload, byte[] signature) {
        this.code = code;
        this.valid = valid;
        this.payload = payload;
        this.signature = signature;
    }
}
