package unnamed;

/**
 * A track the user picked in the player: which renderer, which of its track groups and which track
 * of that group. Stored per channel, movie, series and recording and compared by value, so a saved
 * choice still matches after the player lists its tracks again.
 */
public final class TrackSelection {
    /** No track at all: the track type is switched off rather than left to the player's default. */
    public static final TrackSelection NONE = new TrackSelection(-1, -1, -1);

    public final int rendererIndex;
    public final int groupIndex;
    public final int trackIndex;

    public TrackSelection(int rendererIndex, int groupIndex, int trackIndex) {
        this.rendererIndex = rendererIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackSelection)) {
            return false;
        }
        TrackSelection that = (TrackSelection) other;
        return rendererIndex == that.rendererIndex && groupIndex == that.groupIndex && trackIndex == that.trackIndex;
    }

    @Override
    public int hashCode() {
        return (((rendererIndex * 31) + groupIndex) * 31) + trackIndex;
    }

    @Override
    public String toString() {
        return "TrackSelection(rendererIndex=" + rendererIndex + ", groupIndex=" + groupIndex + ", trackIndex=" + trackIndex + ")";
    }
}
