package unnamed;

/**
 * One channel row of the TV guide: the channel and its number in the shown list (the number the
 * row shows in strict mode). A PayloadTag: the guide list's diff callback (ObjectEquivalence 17)
 * takes any two such rows for the same row and rebinds one whose channel or number changed.
 */
public final class ChannelRowModel extends PayloadTag {
    public final ChannelForTvGuide channel;
    public final int index;

    public ChannelRowModel(ChannelForTvGuide channel, int index) {
        this.channel = channel;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelRowModel)) {
            return false;
        }
        ChannelRowModel other = (ChannelRowModel) obj;
        return this.index == other.index && Equality.areEqual(this.channel, other.channel);
    }

    @Override
    public int hashCode() {
        return (this.channel != null ? this.channel.hashCode() : 0) * 31 + this.index;
    }
}
