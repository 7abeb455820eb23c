package unnamed;

import android.media.AudioManager;
import android.os.Build;

import androidx.media3.common.util.Util;

/**
 * Asks the AudioManager for audio focus and gives it back, with the platform request from API 26
 * and the stream-type calls before it.
 */
public final class AudioFocusHelper {
    private AudioFocusHelper() {
    }

    /** AudioManager's result: 1 granted, 2 delayed, 0 failed. */
    @SuppressWarnings("deprecation")
    public static int requestAudioFocus(AudioManager audioManager, FocusRequest request) {
        if (Build.VERSION.SDK_INT >= 26) {
            return audioManager.requestAudioFocus(request.platformRequest);
        }
        return audioManager.requestAudioFocus(request.listener,
                Util.getStreamTypeForAudioUsage(request.audioAttributes.usage), request.focusGain);
    }

    @SuppressWarnings("deprecation")
    public static int abandonAudioFocus(AudioManager audioManager, FocusRequest request) {
        if (Build.VERSION.SDK_INT >= 26) {
            return audioManager.abandonAudioFocusRequest(request.platformRequest);
        }
        return audioManager.abandonAudioFocus(request.listener);
    }
}
