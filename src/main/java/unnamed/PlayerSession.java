package unnamed;

/**
 * An audio renderer's state that its audio output's reports (Sink2, as TypedWrapper2 hears them)
 * change: the event dispatcher (handlers, whose first is the Handler events are posted to), the
 * wake-up transport, the loudness tracker, and the flags the renderer reads on its next pass.
 */
public class PlayerSession extends RendererBase {
    public MultiTypeWrapper handlers;
    public Transport transport;
    public Tracker tracker;
    public boolean ready;
    public boolean seeking;
    public boolean finished;

    /** Keeps the codecs' loudness parameters on the output's current audio session. */
    public interface Tracker {
        void setLevel(int audioSessionId);
    }
}
