package unnamed;

import com.google.firebase.encoders.EncodingException;

/**
 * The writer used for a value whose type has no writer registered: there is no way to write it,
 * so it fails with EncodingException, as the JSON encoder's own fallback does.
 */
public final class FallbackAdapter implements Writer2 {
    public final int kind;

    public FallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object context) {
        throw new EncodingException(
                "Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
