package unnamed;

import androidx.media3.common.MimeTypes;

/**
 * The platform audio encoding of a MIME type and codec profile; media3's MimeTypes does the work.
 */
public final class EncodingLookup {
    private EncodingLookup() {
    }

    /** The AudioFormat encoding, or 0 (ENCODING_INVALID) when the type has none. */
    public static int encodingFor(String mimeType, String profile) {
        return MimeTypes.getEncoding(mimeType, profile);
    }
}
