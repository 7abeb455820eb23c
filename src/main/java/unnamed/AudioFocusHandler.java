/*
 * Turns Android audio focus changes into state codes on the shared AudioFocusController. When a
 * listener is registered, it also posts message 33 through the listener's pooled handler, with
 * arg1 carrying the change. A full loss posts -1, abandons focus and sets state 1. Regaining focus
 * sets state 2 and then posts 1. Any other code is passed to StringFormatter.format and otherwise
 * ignored.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController player;

    public AudioFocusHandler(AudioFocusController audioFocusController) {
        this.player = audioFocusController;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        FocusCallbacks focusCallbacks;
        AudioFocusController audioFocusController = this.player;
        audioFocusController.getClass();
        // A transient loss that allows ducking sets state 4 without abandoning focus or notifying
        // the listener; one that does not allow ducking sends message 33 with arg1 0 and sets state 3.
        if (i == -3 || i == -2) {
            if (i == -2) {
                FocusCallbacks focusCallbacks3 = audioFocusController.focusListener;
                if (focusCallbacks3 != null) {
                    MessagePool messagePool3 = focusCallbacks3.messenger;
                    messagePool3.getClass();
                    // Each notification takes a fresh PooledMessage from the pool, wraps a handler
                    // message in it and dispatches it with send.
                    PooledMessage pooledMessageObtain3 = MessagePool.obtain();
                    pooledMessageObtain3.message = messagePool3.handler.obtainMessage(33, 0, 0);
                    pooledMessageObtain3.send();
                }
                audioFocusController.setFocusState(3);
                return;
            }
            audioFocusController.setFocusState(4);
            return;
        }
        // AUDIOFOCUS_LOSS (-1) notifies the listener before focus is abandoned, so the listener
        // sees arg1 -1 while the state still holds its previous value.
        if (i == -1) {
            FocusCallbacks focusCallbacks2 = audioFocusController.focusListener;
            if (focusCallbacks2 != null) {
                MessagePool messagePool = focusCallbacks2.messenger;
                messagePool.getClass();
                PooledMessage pooledMessageObtain = MessagePool.obtain();
                pooledMessageObtain.message = messagePool.handler.obtainMessage(33, -1, 0);
                pooledMessageObtain.send();
            }
            audioFocusController.abandonFocus();
            audioFocusController.setFocusState(1);
            return;
        }
        // Only AUDIOFOCUS_GAIN (1) gets past this point, so an unrecognised code leaves the state
        // and the listener untouched.
        if (i != 1) {
            StringFormatter.format(i, "Unknown focus change type: ");
            return;
        }
        // Here the state changes before the listener is notified, which is the reverse of the
        // order used on the loss paths.
        audioFocusController.setFocusState(2);
        if ((focusCallbacks = audioFocusController.focusListener) != null) {
            MessagePool messagePool2 = focusCallbacks.messenger;
            messagePool2.getClass();
            PooledMessage pooledMessageObtain2 = MessagePool.obtain();
            pooledMessageObtain2.message = messagePool2.handler.obtainMessage(33, 1, 0);
            pooledMessageObtain2.send();
        }
    }
}
