package unnamed;

/** A group as HlsPlaylistTask's kind 0 compares it with its owner's chosen group: by id. */
public final class ChannelGroupRef {
    public final long id;

    public ChannelGroupRef(long id) {
        this.id = id;
    }
}
