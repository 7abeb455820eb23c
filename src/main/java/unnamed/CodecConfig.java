package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * What a codec is created and configured with: the decoder, the format, the output surface (null
 * for none), the crypto session and the listener told of the codec's life.
 */
public final class CodecConfig {
    public final CodecSpec codecInfo;
    public final MediaFormat format;
    public final Surface surface;
    public final MediaCrypto crypto;
    public final Object listener;

    public CodecConfig(CodecSpec codecInfo, MediaFormat format, Surface surface, MediaCrypto crypto,
            Object listener) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
        this.listener = listener;
    }
}
