/*
 * Passes the given encoding output stream straight to BaseDiffAdapter's constructor and adds
 * nothing else.
 */
package unnamed;

public final class DiffCallbackAdapter extends BaseDiffAdapter {
    public DiffCallbackAdapter(EncodingOutputStream encodingOutputStream) {
        super(encodingOutputStream);
    }
}
