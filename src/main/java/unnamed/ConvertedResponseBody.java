package unnamed;

/**
 * Keeps only the media type and length. The body's bytes can never be read through source().
 */
public final class ConvertedResponseBody extends StreamBody {
    public final BodyMediaType contentType;
    public final long contentLength;

    public ConvertedResponseBody(BodyMediaType mediaType, long length) {
        this.contentType = mediaType;
        this.contentLength = length;
    }

    @Override
    public final BodyMediaType contentType() {
        return this.contentType;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final BodySource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
