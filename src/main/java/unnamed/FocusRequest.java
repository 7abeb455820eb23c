package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import androidx.media3.common.AudioAttributes;

/**
 * One request for audio focus: the gain asked for, the listener told of focus changes (on the
 * handler) and the audio's attributes. From API 26 it is also the platform's AudioFocusRequest,
 * which the request and the abandon must share.
 */
public final class FocusRequest {
    public final int focusGain;
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;
    public final AudioAttributes audioAttributes;
    public final boolean willPauseWhenDucked;
    public final boolean acceptsDelayedFocusGain;
    /** The platform request on API 26 and above, else null. */
    public final AudioFocusRequest platformRequest;

    public FocusRequest(int focusGain, AudioManager.OnAudioFocusChangeListener listener, Handler handler,
            AudioAttributes audioAttributes, boolean willPauseWhenDucked, boolean acceptsDelayedFocusGain) {
        this.focusGain = focusGain;
        this.listener = listener;
        this.handler = handler;
        this.audioAttributes = audioAttributes;
        this.willPauseWhenDucked = willPauseWhenDucked;
        this.acceptsDelayedFocusGain = acceptsDelayedFocusGain;
        if (Build.VERSION.SDK_INT >= 26) {
            this.platformRequest = new AudioFocusRequest.Builder(focusGain)
                    .setAudioAttributes(audioAttributes.getAudioAttributesV21().audioAttributes)
                    .setWillPauseWhenDucked(willPauseWhenDucked)
                    .setAcceptsDelayedFocusGain(acceptsDelayedFocusGain)
                    .setOnAudioFocusChangeListener(listener, handler)
                    .build();
        } else {
            this.platformRequest = null;
        }
    }
}
