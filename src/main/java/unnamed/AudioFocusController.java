/*
 * Tracks audio focus for playback: requestFocus builds a FocusRequest once, asks the AudioManager
 * for focus and turns the answer into a state code, while abandonFocus hands focus back.
 * focusState changes only through setFocusState, which derives a volume from it and tells the
 * listener's controller when that volume changes. The AudioManager is read through a supplier on
 * each use, and focus callbacks go to an AudioFocusHandler on a Handler for the given looper.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.AudioAttributes;

public final class AudioFocusController {
    public final Handler handler;
    public int focusState;
    public float volume = 1.0f;
    public FocusRequest focusRequest;
    public int focusGain;
    public AudioAttributes audioAttributes;
    public final Supplier audioManagerRef;
    public AudioFocusListener focusListener;

    public AudioFocusController(Context context, Looper looper, AudioFocusListener audioFocusListener) {
        Supplier supplier = ViewFinder.of(new ServiceSupplier(context, 0));
        this.audioManagerRef = supplier;
        this.focusListener = audioFocusListener;
        this.handler = new Handler(looper);
        this.focusState = 0;
    }

    /**
     * Returns 1, 0 or -1. An i of 1, or a focusGain other than 1, abandons focus, resets the state
     * to 0 and returns 1. With z set and focus not already held (state 2) it asks the system for
     * focus; without z it only reports the current state: -1 for state 1, 0 for state 3, otherwise
     * 1.
     */
    public final int requestFocus(int i, boolean z) {
        boolean z1 = false;
        if (i != 1) {
            int i2 = this.focusGain;
            if (i2 == 1) {
                int i3 = this.focusState;
                if (z) {
                    if (i3 != 2) {
                        FocusRequest focusRequest2 = this.focusRequest;
                        // The request is built only once and then reused, so later changes to
                        // audioAttributes or focusGain don't reach it.
                        if (focusRequest2 == null) {
                            FocusRequestBuilder audioFocusRequestBuilder;
                            if (focusRequest2 == null) {
                                audioFocusRequestBuilder = new FocusRequestBuilder();
                                audioFocusRequestBuilder.audioAttributes = AudioAttributes.DEFAULT;
                                audioFocusRequestBuilder.focusGain = i2;
                            } else {
                                audioFocusRequestBuilder = new FocusRequestBuilder();
                                audioFocusRequestBuilder.focusGain = focusRequest2.focusGain;
                                audioFocusRequestBuilder.audioAttributes = focusRequest2.audioAttributes;
                                audioFocusRequestBuilder.willPauseWhenDucked = focusRequest2.willPauseWhenDucked;
                            }
                            AudioAttributes audioAttributes2 = this.audioAttributes;
                            // Pause-when-ducked is turned on only when the attributes' content type is 1.
                            boolean z2 = audioAttributes2 != null && audioAttributes2.contentType == 1 ? true : z1;
                            audioAttributes2.getClass();
                            audioFocusRequestBuilder.audioAttributes = audioAttributes2;
                            audioFocusRequestBuilder.willPauseWhenDucked = z2;
                            audioFocusRequestBuilder.acceptsDelayedFocusGain = true;
                            AudioFocusHandler audioFocusListenerHandler = new AudioFocusHandler(this);
                            Handler handler2 = this.handler;
                            handler2.getClass();
                            // Focus changes are sent to an AudioFocusHandler for this controller
                            // and delivered on handler's looper.
                            this.focusRequest = new FocusRequest(audioFocusRequestBuilder.focusGain, audioFocusListenerHandler, handler2,
                                    (AudioAttributes) audioFocusRequestBuilder.audioAttributes, audioFocusRequestBuilder.willPauseWhenDucked,
                                    audioFocusRequestBuilder.acceptsDelayedFocusGain);
                        }
                        int requestAudioFocus = AudioFocusHelper.requestAudioFocus((AudioManager) this.audioManagerRef.get(), this.focusRequest);
                        // Result 1 is a grant; result 2 is a delayed grant that sets state 3 and
                        // returns 0; any other result sets state 1 and returns -1.
                        if (requestAudioFocus == 2) {
                            setFocusState(3);
                            return 0;
                        }
                        if (requestAudioFocus != 1) {
                            setFocusState(1);
                            return -1;
                        }
                        setFocusState(2);
                        return 1;
                    }
                } else {
                    if (i3 == 1) {
                        return -1;
                    }
                    if (i3 == 3) {
                        return 0;
                    }
                }
                // State 2 with z set, or any state other than 1 and 3 without it, counts as
                // holding focus.
                return 1;
            }
        }
        // Focus is abandoned before the state is reset, because abandonFocus reads the old state
        // to decide whether to call the system.
        abandonFocus();
        setFocusState(0);
        return 1;
    }

    public final void setFocusState(int i) {
        if (this.focusState != i) {
            this.focusState = i;
            float f;
            // For example, going from 2 to 4 drops the volume from 1.0 to 0.2 and notifies; going
            // from 4 back to 2 restores 1.0 and notifies; going from 0 to 2 keeps 1.0, so no
            // notification is sent.
            if (i == 4) {
                f = 0.2f;
            } else {
                f = 1.0f;
            }
            if (this.volume != f) {
                this.volume = f;
                AudioFocusListener audioFocusListener = this.focusListener;
                if (audioFocusListener != null) {
                    audioFocusListener.controller.notifyChange(34);
                }
            }
        }
    }

    public final void abandonFocus() {
        int i = this.focusState;
        // States 0 and 1 mean focus isn't held, and with no request built there is nothing to hand
        // back, so the system call is skipped.
        if (i != 1 && i != 0 && this.focusRequest != null) {
            AudioFocusHelper.abandonAudioFocus((AudioManager) this.audioManagerRef.get(), this.focusRequest);
        }
    }
}
