package unnamed;

/**
 * A playlist as read from its source (an M3U file, an Xtream Codes account or a Stalker portal),
 * before PlaylistSyncer writes it to the database. The clear methods drop the read lists once
 * they are written, so a large playlist is not held twice.
 */
public interface CacheKey3 {
    void clearLive();

    void clearVod();

    void clearSeries();

    /** The name to give the playlist, given the one the user typed. */
    String resolveName(String name);

    /** Drops the channel lists once the channels are written; movies and series are kept. */
    default void releaseData() {
        clearLive();
    }
}
