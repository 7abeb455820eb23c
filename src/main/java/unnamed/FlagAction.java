package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * An audio renderer's event with a flag, run on the event handler: kind 1 is skipping silence
 * turned on or off, told to the dispatcher's listener (its second).
 */
public final class FlagAction implements Runnable {
    public final int kind;
    public final MultiTypeWrapper target;
    public final boolean flag;

    public FlagAction(int kind, MultiTypeWrapper target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        ((AudioRendererEventListener) this.target.second).onSkipSilenceEnabledChanged(this.flag);
    }
}
