package unnamed;

import androidx.media3.common.AudioAttributes;

/**
 * Where audio is to be played, as an offload check needs it: the audio's attributes in media3's
 * form, handed to the platform as its own AudioAttributes.
 */
public final class PlaybackDevice {
    public final AudioAttributes attributes;

    public PlaybackDevice(AudioAttributes attributes) {
        this.attributes = attributes;
    }

    public final android.media.AudioAttributes getAudioAttributes() {
        return attributes.getAudioAttributesV21().audioAttributes;
    }
}
