package unnamed;

import androidx.media3.common.Format;

/**
 * A media format made from a FormatBuilder: media3's own Format with the builder's values, and
 * the builder's metadata, which media3's Format has no place for in this form.
 */
public final class FormatHolder {
    public final Format format;
    public final TimedMetadata metadata;

    public FormatHolder(FormatBuilder builder) {
        this.format = new Format.Builder()
                .setSampleMimeType(builder.sampleMimeType)
                .setMaxInputSize(builder.maxInputSize)
                .setChannelCount(builder.channelCount)
                .setSampleRate(builder.sampleRate)
                .setPcmEncoding(builder.pcmEncoding)
                .setInitializationData(builder.initializationData)
                .build();
        this.metadata = builder.metadata;
    }
}
