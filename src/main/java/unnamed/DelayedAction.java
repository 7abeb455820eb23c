package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Tells one audio renderer event to the event dispatcher's listener (target.second) when run, on
 * the dispatcher's handler. The kind, fixed at construction, picks the event; the arguments are
 * its payload.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final MultiTypeWrapper target;
    public Object value;
    public int count;
    public long time;
    public long duration;

    /**
     * Kinds 0 (codec error), 3 (track released), 5 (decoder released), 6 (enabled), 7 (track set
     * up) and 8 and above (sink error) come through this constructor, with their payload.
     */
    public DelayedAction(int i, MultiTypeWrapper multiTypeWrapper, Object quickActionsView) {
        this.kind = i;
        this.target = multiTypeWrapper;
        this.value = quickActionsView;
    }

    /** Kind 1: an underrun, with the buffer size, its duration and the time since data last came. */
    public DelayedAction(MultiTypeWrapper mediaPlayerMainChild, int i, long time, long duration) {
        this.kind = 1;
        this.target = mediaPlayerMainChild;
        this.count = i;
        this.time = time;
        this.duration = duration;
    }

    /**
     * Always kind 2: the position started advancing, at this system time.
     */
    public DelayedAction(MultiTypeWrapper rendererItem, long time) {
        this.kind = 2;
        this.target = rendererItem;
        this.time = time;
    }

    /**
     * Always kind 4: a decoder was set up, with its name, the time it was ready and how long it
     * took.
     */
    public DelayedAction(MultiTypeWrapper mediaPlayerMainChild, String connectionType, long time, long duration) {
        this.kind = 4;
        this.target = mediaPlayerMainChild;
        this.value = connectionType;
        this.time = time;
        this.duration = duration;
    }

    @Override
    public final void run() {
        AudioRendererEventListener listener = (AudioRendererEventListener) this.target.second;
        switch (this.kind) {
            case 0:
                listener.onAudioCodecError((Exception) this.value);
                return;
            case 1:
                listener.onAudioUnderrun(this.count, this.time, this.duration);
                return;
            case 2:
                listener.onAudioPositionAdvancing(this.time);
                return;
            case 3:
                listener.onAudioTrackReleased((AudioSink.AudioTrackConfig) this.value);
                return;
            case 4:
                listener.onAudioDecoderInitialized((String) this.value, this.time, this.duration);
                return;
            case 5:
                listener.onAudioDecoderReleased((String) this.value);
                return;
            case 6:
                listener.onAudioEnabled((DecoderCounters) this.value);
                return;
            case 7:
                listener.onAudioTrackInitialized((AudioSink.AudioTrackConfig) this.value);
                return;
            // Any kind outside 0 to 7, negatives included, ends here.
            default:
                listener.onAudioSinkError((Exception) this.value);
                return;
        }
    }
}
