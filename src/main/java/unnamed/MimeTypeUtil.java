package unnamed;

import androidx.media3.common.MimeTypes;

/**
 * MIME type helpers of the extractors; media3's MimeTypes does the work.
 */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /** The MIME type in media3's normalized form (e.g. "audio/x-flac" becomes "audio/flac"). */
    public static String normalize(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
