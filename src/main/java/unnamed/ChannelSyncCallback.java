package unnamed;

/**
 * The movie category a VOD list is opened for: the playlist it belongs to, its kind (the codes of
 * Utils.playlistTypeName: 1 playlist, 2 all movies, 3 category, 4 history, 5 my list) and the
 * category's id, in the order GridItemAdapter builds it.
 */
public final class ChannelSyncCallback {
    public final long playlistId;
    public final int kind;
    public final long categoryId;

    public ChannelSyncCallback(long playlistId, int kind, long categoryId) {
        this.playlistId = playlistId;
        this.kind = kind;
        this.categoryId = categoryId;
    }
}
