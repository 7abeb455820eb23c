package unnamed;

import android.media.MediaCodecInfo;

/** The device's media codecs as a list, with the features they support. */
public interface CodecProvider {
    int getCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isSecurePlaybackSupported(String feature, String mimeType,
            MediaCodecInfo.CodecCapabilities capabilities);

    boolean isAccelHdrSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
