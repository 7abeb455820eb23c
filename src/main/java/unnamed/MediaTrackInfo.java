/*
 * Immutable description of one media track: identifier, index, default flag, language, channel
 * count and sample rate, each assigned once in the constructor without validation.
 */
package unnamed;

public final class MediaTrackInfo {
    public final String trackId;
    public final int trackIndex;
    public final boolean isDefault;
    public final String language;
    public final int channelCount;
    public final int sampleRate;

    public MediaTrackInfo(String trackId, int trackIndex, boolean isDefault, String language, int channelCount, int sampleRate) {
        this.trackId = trackId;
        this.trackIndex = trackIndex;
        this.isDefault = isDefault;
        this.language = language;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }
}
