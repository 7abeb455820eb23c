/*
 * Decides whether an audio Format passes a filter, using the audio config and the host's playback
 * capabilities. Most cases are accepted, and only multichannel audio is checked against
 * passthrough and offload support. For example, a 6-channel "audio/aac" track on API 30 returns
 * false, while the same track with tunneling on returns true.
 */
package unnamed;

import android.os.Build;

public final class AudioPassthroughFilter implements ObjectPredicate {
    public final AudioConfig config;
    public final PlayerHost capabilities;

    public AudioPassthroughFilter(PlayerHost capabilities, AudioConfig audioConfig) {
        this.capabilities = capabilities;
        this.config = audioConfig;
    }

    @Override
    public final boolean apply(Object object) {
        Format format = (Format) object;
        PlayerHost host = this.capabilities;
        if (!this.config.enabled) {
            return true;
        }
        if (host.tunnelingEnabled != null && host.tunnelingEnabled.booleanValue()) {
            return true;
        }
        // -1 marks an unknown channel count, so unknown, mono and stereo formats are all accepted
        // here.
        if (format.channelCount == -1 || format.channelCount <= 2) {
            return true;
        }
        if (format.sampleMimeType != null) {
            switch (format.sampleMimeType) {
                case "audio/ac4":
                case "audio/ac3":
                case "audio/eac3":
                case "audio/eac3-joc":
                    // Falls through to the full capability check when passthrough is supported
                    if (Build.VERSION.SDK_INT >= 32 && host.audioCaps != null && host.audioCaps.passthroughSupported) {
                        break;
                    }
                    return true;
                default:
            }
        }
        // Reached by multichannel formats with a null or other MIME type, and by the four types
        // above only when passthrough is supported. All five capability checks must hold.
        if (Build.VERSION.SDK_INT >= 32 && host.audioCaps != null && host.audioCaps.passthroughSupported && host.audioCaps.isEnabled() && host.audioCaps.isOffloadSupported() && host.audioCaps.supportsFormat(host.playerView, format)) {
            return true;
        }
        return false;
    }
}
