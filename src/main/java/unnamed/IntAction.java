package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * An audio renderer's event with a number, run on the event handler: kind 1 is the output's audio
 * session id. media3 1.4.1's AudioRendererEventListener has no call for that event (it came with
 * a later media3), so the listener is only looked up and nothing is told.
 */
public final class IntAction implements Runnable {
    public final int value;
    public final int kind;
    public final MultiTypeWrapper target;

    public IntAction(int value, int kind, MultiTypeWrapper target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        AudioRendererEventListener listener = (AudioRendererEventListener) this.target.second;
    }
}
