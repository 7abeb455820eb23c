package unnamed;

/**
 * The channel fields the channel index matches a guide channel by (ChannelIndex), with their
 * rank: an id matched through a field of higher rank is not matched again through a lower one.
 * The user's own tvg id ranks first, then the playlist's tvg id, the tvg name, the name and the
 * shortened names (ChannelIndex.byWord).
 */
public enum ChannelField {
    ALTERNATIVE_NAME(0),
    NAME(1),
    TVG_NAME(2),
    TVG_ID(3),
    USER_TVG_ID(4);

    public final int rank;

    ChannelField(int rank) {
        this.rank = rank;
    }
}
