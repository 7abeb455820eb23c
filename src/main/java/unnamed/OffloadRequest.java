package unnamed;

/**
 * The audio format that an offload check is asked about: its MIME type and codec profile, sample
 * rate (-1 unknown) and channel count.
 */
public final class OffloadRequest {
    public final String mimeType;
    public final String profile;
    public final int sampleRate;
    public final int channelConfig;

    public OffloadRequest(String mimeType, String profile, int sampleRate, int channelConfig) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
    }
}
