/*
 * Immutable value describing one episode of a series, as chosen for playback. The constructor
 * builds a display label from the season name and episode number. Equality and hashing cover every
 * field except the derived label.
 */
package unnamed;

public final class EpisodeToPlay {

    public final EpisodeDetails episode;
    public final String label;
    public final boolean canResume;
    public final int episodeNumber;
    public final String seasonName;
    public final long seriesId;

    /**
     * The seasonName must not be null, since its length is read when the label is built.
     */
    public EpisodeToPlay(long seriesId, String seasonName, int episodeNumber, EpisodeDetails episode, boolean z) {
        this.seriesId = seriesId;
        this.seasonName = seasonName;
        this.episodeNumber = episodeNumber;
        this.episode = episode;
        this.canResume = z;
        // Example: seasonName "2" with episodeNumber 5 gives "S2 E5". An empty season name leaves
        // the label to StringFormatter.format with the "E" prefix.
        this.label = seasonName.length() > 0 ? "S" + seasonName + " E" + episodeNumber : StringFormatter.format(episodeNumber, "E");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpisodeToPlay)) {
            return false;
        }
        EpisodeToPlay episodeToPlay = (EpisodeToPlay) other;
        // The label is left out because it follows from seasonName and episodeNumber. The episode
        // must be non-null here.
        return this.seriesId == episodeToPlay.seriesId && CommonUtils.areEqual(this.seasonName, episodeToPlay.seasonName) && this.episodeNumber == episodeToPlay.episodeNumber && this.episode.equals(episodeToPlay.episode) && this.canResume == episodeToPlay.canResume;
    }

    @Override
    public final int hashCode() {
        long j7 = this.seriesId;
        // The long is folded the same way as Long.hashCode. The values 1231 and 1237 are the ones
        // Boolean.hashCode returns for true and false.
        return (this.episode.hashCode() + ((Integer.valueOf(this.episodeNumber).hashCode() + Strings.combineHash(((int) (j7 ^ (j7 >>> 32))) * 31, 31, this.seasonName)) * 31)) * 31 + (this.canResume ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sbStartBuilder = StringFormatter.startBuilder(this.seriesId, "EpisodeToPlay(seriesId=", ", seasonName=").append(this.seasonName);
        sbStartBuilder.append(", episodeNumber=");
        sbStartBuilder.append(this.episodeNumber);
        sbStartBuilder.append(", episode=");
        sbStartBuilder.append(this.episode);
        sbStartBuilder.append(", canResume=");
        sbStartBuilder.append(this.canResume);
        sbStartBuilder.append(")");
        return sbStartBuilder.toString();
    }
}
