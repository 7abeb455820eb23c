package androidx.media3.exoplayer.hls;

/**
 * Stand-in for media3's exoplayer-hls HlsExtractorFactory (the module isn't served): the type
 * HlsMediaSource.Factory.setExtractorFactory takes; no extractor is made.
 */
public interface HlsExtractorFactory {
}
