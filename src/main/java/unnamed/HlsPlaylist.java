package unnamed;

import java.util.List;

/**
 * An HLS playlist as HlsPlaylistTask reads it for a recording: where it was read (url, after
 * redirects), the address the recording asked for (name), the URI of its best variant (the
 * highest BANDWIDTH of a master playlist, "" for none), whether a tag ended it (ended), its first
 * segment's media sequence number (-1 when it gives none) and its segment URIs in order.
 */
public final class HlsPlaylist {
    public final String url;
    public final String name;
    public final String bestVariant;
    public final boolean ended;
    public final long mediaSequence;
    public final List segments;

    public HlsPlaylist(String url, String name, String bestVariant, boolean ended, long mediaSequence, List segments) {
        this.url = url;
        this.name = name;
        this.bestVariant = bestVariant;
        this.ended = ended;
        this.mediaSequence = mediaSequence;
        this.segments = segments;
    }
}
