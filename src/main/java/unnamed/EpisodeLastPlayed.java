package unnamed;

/**
 * Where playback of an episode of a series stopped, a row of episode_last_played_positions.
 */
public final class EpisodeLastPlayed {
    public final long id;
    public final long seriesId;
    public final long episodeXcId;
    public final long positionMs;
    public final long durationMs;

    public EpisodeLastPlayed(long id, long seriesId, long episodeXcId, long positionMs, long durationMs) {
        this.id = id;
        this.seriesId = seriesId;
        this.episodeXcId = episodeXcId;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }
}
