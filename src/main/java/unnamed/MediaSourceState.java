/*
 * Holds one non-null media source with cancelled and pending flags and a last time; pending starts
 * true and lastTime starts at Long.MIN_VALUE, below any other long.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

public final class MediaSourceState {
    public boolean cancelled;
    public final MediaSource source;
    public boolean pending;
    public long lastTime;

    public MediaSourceState(MediaSource source) {
        if (source != null) {
            this.source = source;
            this.pending = true;
            this.lastTime = Long.MIN_VALUE;
            return;
        }
        // A null source is rejected here with NullPointerException.
        throw null;
    }
}
