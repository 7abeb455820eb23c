package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

/**
 * Tells the audio renderer's listener (the event dispatcher's second) that the renderer was
 * disabled, on the dispatcher's handler (MultiTypeWrapper.post). Kind 5 is the only kind posted;
 * the counters are brought up to date first, as the renderer may still write them.
 */
public final class DecoderRunnable implements Runnable {
    public final MultiTypeWrapper dispatcher;
    public final int kind;
    public final DecoderCounters counters;

    public DecoderRunnable(MultiTypeWrapper dispatcher, int kind, DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.counters = counters;
    }

    @Override
    public void run() {
        counters.ensureUpdated();
        ((AudioRendererEventListener) dispatcher.second).onAudioDisabled(counters);
    }
}
