package unnamed;

public final class MediaSourceState {
    public boolean cancelled;
    public final MediaSourceDelegate source;
    public boolean pending;
    public long lastTime;

    public MediaSourceState(MediaSourceDelegate source) {
        if (source != null) {
            this.source = source;
            this.pending = true;
            this.lastTime = Long.MIN_VALUE;
            return;
        }
        throw null;
    }
}
