/*
 * Abstract response body: subclasses supply the media type, length and source. string() reads the
 * whole source as text, decoding with the charset named in the media type, and closes the source
 * whether reading succeeds or fails. EMPTY is a ready-made body with no content and no media type.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;
import okio.BufferedSource;

public abstract class StreamBody implements Closeable {
    public static final SizedBody EMPTY;

    static {
        DataBuffer buffer = new DataBuffer();
        ImmutableBytes bytes = ImmutableBytes.EMPTY;
        buffer.write(bytes);
        // The length is taken from the bytes actually written, so EMPTY reports 0 and stays in
        // step with its buffer.
        long length = bytes.data.length;
        EMPTY = new SizedBody(null, length, buffer);
    }

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract BufferedSource source();

    public final String string() {
        BufferedSource source = source();
        String nextString;

        try {
            MediaType contentType = contentType();
            Charset charset;
            if (contentType != null) {
                // Parameter names and values alternate in this array, so names sit at even
                // indices.
                String[] namesAndValues = contentType.parameterNamesAndValues;
                String charsetName = null;
                // The scan visits even indices up to last. For [charset, utf-8, q, 1] it checks
                // indices 0 and 2 and stops at the first name that matches charset; with no
                // parameters last is negative and the scan is skipped.
                int last = ProgressionUtil.lastElement(0, namesAndValues.length - 1, 2);
                if (last >= 0) {
                    int index = 0;
                    while (true) {
                        if (StringUtil.equalsName(namesAndValues[index], "charset")) {
                            charsetName = namesAndValues[index + 1];
                            break;
                        }
                        if (index == last) {
                            break;
                        }
                        index += 2;
                    }
                }
                if (charsetName != null) {
                    try {
                        // Charset.forName signals an illegal or unsupported name with subclasses
                        // of IllegalArgumentException, so an unknown name lands here as null.
                        charset = Charset.forName(charsetName);
                    } catch (IllegalArgumentException e) {
                        charset = null;
                    }
                } else {
                    charset = null;
                }
                // Falls back to the default charset when none or an unknown one is named.
                if (charset == null) {
                    charset = DefaultCharsets.DEFAULT;
                }
            } else {
                charset = DefaultCharsets.DEFAULT;
            }
            // The resolved charset is handed to SourceReaders.selectCharset along with the source,
            // and its choice decodes the whole remaining source.
            nextString = source.readString(SourceReaders.selectCharset(source, charset));
        } catch (Throwable e) {
            if (source != null) {
                try {
                    source.close();
                } catch (Throwable closeError) {
                    ThrowableUtil.addSuppressed(e, closeError);
                }
            }
            throw sneakyThrow(e);
        }
        // On success the close happens separately: if closing fails, that error is thrown and the
        // text already read is discarded.
        try {
            source.close();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

        return nextString;
    }

    // Closeable
    @Override
    public void close() {
        // Closes whatever source() returns, so subclasses must return the same source on every
        // call for this to close the one in use.
        CloseUtil.closeQuietly(source());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
