package unnamed;

import java.util.List;

/**
 * The fields of an audio format that an extractor fills before FormatHolder makes the format
 * from them (media3's Format.Builder, as the FLAC stream info fills it). Unset numbers stay -1,
 * media3's Format.NO_VALUE.
 */
public final class FormatBuilder {
    public String sampleMimeType;
    public int maxInputSize = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int pcmEncoding = -1;
    public List<byte[]> initializationData;
    public TimedMetadata metadata;
}
