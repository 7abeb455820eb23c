package unnamed;

/**
 * What the group settings screen shows, as ChannelListViewModel's combined state gives it: the
 * group's playlist, the group row and the group's options (each null until loaded or where the
 * group has none).
 */
public final class ResultValue {
    public final Playlist record;
    public final ChannelGroupRow2 groupRow;
    public final ChannelGroupOptions options;

    public ResultValue(Playlist record, ChannelGroupRow2 groupRow, ChannelGroupOptions options) {
        this.record = record;
        this.groupRow = groupRow;
        this.options = options;
    }
}
