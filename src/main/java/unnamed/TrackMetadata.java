/*
 * Mutable holder of per-track properties, covering identity and flags, codec data, display
 * geometry, and color and HDR values, all as public fields that keep Java defaults until assigned.
 * getCodecPrivate is its only method: it returns the stored codec private bytes, or throws a
 * media3 ParserException for a malformed container when they were never set.
 */
package unnamed;

import androidx.media3.common.ParserException;

public final class TrackMetadata {
    public int trackNumber;

    public int trackType;

    public boolean isEnabled;

    public boolean isDefault;

    public boolean isForced;

    public boolean isLacing;

    public int defaultDuration;

    public int offsetX;

    public int offsetY;

    public int displayWidth;

    public int displayHeight;

    public ItemGroup2 group;

    public String codecName;

    public String label;

    public String language;

    public int bitrate;

    public int sampleRate;

    public int channelCount;

    public byte[] codecPrivate;

    public byte[] hdrStatic;

    public long timecodeScale;

    public Listener2 listener;

    public byte[] extraBytes;

    public byte[] encryptionKey;

    public int timecodeScaleRaw;

    public int displayUnit;

    public boolean isInterlaced;

    public int width;

    public int height;

    public float aspectRatio;

    public int maxContentLight;

    public float whitePoint;

    public float maxLuminance;

    public float hue;

    public float contrast;

    public ProjectionType projection;

    public float volume;

    public float gamma;

    public float saturation;

    public int colorRange;

    public int maxFall;

    public boolean isHearing;

    public float pixelAspect;

    public float luma;
    public ColorParams colorInfo;

    public int cropTop;

    public int cropBottom;

    public long durationUs;

    public HdrMetadata hdrMetadata;

    public float scale;

    public int bitDepth;

    public int cropLeft;

    public int rotation;

    public float pixelRatio;

    public float displayScale;

    /**
     * Returns the stored array itself, not a copy, so callers share it; str only names the codec
     * in the error message.
     */
    public final byte[] getCodecPrivate(String str) throws ParserException {
        byte[] bArr = this.codecPrivate;
        if (bArr != null) {
            return bArr;
        }
        throw ParserException.createForMalformedContainer("Missing CodecPrivate for codec " + str, null);
    }

}
