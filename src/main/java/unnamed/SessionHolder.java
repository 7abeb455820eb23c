/*
 * Wraps a MediaSourceDelegate in a WrappingMediaSource and exposes that source's timeline and a
 * per-instance uid through SourceInfo; firstIndex, entries and removed are plain mutable state for
 * callers.
 */
package unnamed;

import java.util.ArrayList;

// Держит обёрнутый источник, список записей и уникальный ключ.
public final class SessionHolder implements SourceInfo {
    public final WrappingMediaSource source;
    public int firstIndex;
    public final ArrayList entries;
    public final Object uid;
    public boolean removed;

    public SessionHolder(MediaSourceDelegate delegate, boolean flag) {
        super();
        this.source = new WrappingMediaSource(delegate, flag);
        this.entries = new ArrayList<>();
        // A fresh Object gives this holder an identity that is compared only by reference.
        this.uid = new Object();
    }

    @Override
    public final Timeline2 getTimeline() {
        return this.source.timeline;
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}
