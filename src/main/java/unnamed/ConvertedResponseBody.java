/*
 * An OkHttp ResponseBody that carries only a media type and a length, with no readable content
 * behind it.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType contentType;
    public final long contentLength;

    public ConvertedResponseBody(MediaType mediaType, long length) {
        this.contentType = mediaType;
        this.contentLength = length;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final BufferedSource source() {
        // Type and length can still be inspected, but any attempt to read the bytes fails
        // immediately.
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
