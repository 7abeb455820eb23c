package unnamed;

/**
 * One track of an MP4 file as MediaChecks.pickMp4MimeType walks them (a copy of an extractor's
 * internal per-track holder with no public counterpart). No file held it; reading from that
 * caller: the track with its format.
 */
public final class TrackInfo {
    /** The track's description: its format. */
    public static final class Track {
        public final CustomProperties format;

        public Track(CustomProperties format) {
            this.format = format;
        }
    }

    public final Track track;

    public TrackInfo(Track track) {
        this.track = track;
    }
}
