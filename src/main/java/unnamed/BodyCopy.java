package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * The body that DisplayUtils.copyAndReset puts in a response's copy: it keeps the type and length
 * of the original body, whose content has already been taken, so a read of the copy fails instead
 * of reading the same stream twice.
 */
public final class BodyCopy extends ResponseBody {
    private final MediaType contentType;
    private final long contentLength;

    public BodyCopy(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
