package unnamed;

import androidx.media3.exoplayer.hls.HlsExtractorFactory;

/**
 * Stand-in for media3's exoplayer-hls DefaultHlsExtractorFactory (the module isn't served), which
 * the player's media source hands its HLS factory with the payload reader flags it names; it
 * keeps the flags and makes no extractor.
 */
public final class HlsComponentFactory implements HlsExtractorFactory {
    public final int payloadReaderFactoryFlags;

    public HlsComponentFactory(int payloadReaderFactoryFlags) {
        this.payloadReaderFactoryFlags = payloadReaderFactoryFlags;
    }
}
