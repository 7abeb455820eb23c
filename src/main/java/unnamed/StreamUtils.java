package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Stream helpers of the image decoders; Glide's ByteBufferUtil does the work.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Reads the whole stream into a direct buffer, positioned at its start. */
    public static ByteBuffer toByteBuffer(InputStream stream) throws IOException {
        return ByteBufferUtil.fromStream(stream);
    }
}
