/*
 * Compares two Long keys by looking each up in a map from key to list held in a ResultHolder2 and
 * taking the first element of each list. Both keys, with those elements' playlistName and
 * playlistPosition and with kind, go to CatchupUtils.compareEntries, whose int is the result.
 * index chooses the element type: 0 for MovieCategory2, 1 for ChannelForTvGuide, anything else for
 * GroupItem.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class PairLookupFunction implements SuspendFunction2 {
    public final int kind;
    /**
     * The map is read from source.value on every invoke, so a value assigned after construction is
     * used by later comparisons.
     */
    public final ResultHolder2 source;
    public final int index;

    public PairLookupFunction(ResultHolder2 source, int kind, int index) {
        this.index = index;
        this.source = source;
        this.kind = kind;
    }

    /** The same lookup on a map that is already built (RecordingsCoroutine's guide grouping). */
    public PairLookupFunction(Map map, int kind, int index) {
        this(holderOf(map), kind, index);
    }

    /**
     * Wraps an existing map in a fresh ResultHolder2 so both constructors share the same lookup
     * path.
     */
    private static ResultHolder2 holderOf(Map map) {
        ResultHolder2 holder = new ResultHolder2(0);
        holder.value = map;
        return holder;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Map map = null;
        int index = this.index;
        ResultHolder2 holder = this.source;
        Long longA = (Long) a;
        Long longB = (Long) b;
        int result;
        switch (index) {
            case 0:
                Object value = holder.value;
                MovieCategory2 categoryA = (MovieCategory2) CollectionUtils.first((List) MapUtils.getOrThrow(value == null ? null : (Map) value, longA));
                Object value2 = holder.value;
                if (value2 != null) {
                    map = (Map) value2;
                }
                MovieCategory2 categoryB = (MovieCategory2) CollectionUtils.first((List) MapUtils.getOrThrow(map, longB));
                // For example, with index 0 and keys 5 and 9, the first MovieCategory2 under each
                // key supplies its name and position, and compareEntries receives kind, 5, nameA,
                // posA, 9, nameB, posB.
                result = CatchupUtils.compareEntries(this.kind, longA, categoryA.playlistName, categoryA.playlistPosition, longB, categoryB.playlistName, categoryB.playlistPosition);
                break;
            case 1:
                ChannelForTvGuide channelA = (ChannelForTvGuide) CollectionUtils.first((List) MapUtils.getOrThrow((Map) holder.value, longA));
                ChannelForTvGuide channelB = (ChannelForTvGuide) CollectionUtils.first((List) MapUtils.getOrThrow((Map) holder.value, longB));
                result = CatchupUtils.compareEntries(this.kind, longA, channelA.playlistName, channelA.playlistPosition, longB, channelB.playlistName, channelB.playlistPosition);
                break;
            default:
                Object value2_ = holder.value;
                GroupItem groupA = (GroupItem) CollectionUtils.first((List) MapUtils.getOrThrow(value2_ == null ? null : (Map) value2_, longA));
                Object value3 = holder.value;
                if (value3 != null) {
                    map = (Map) value3;
                }
                GroupItem groupB = (GroupItem) CollectionUtils.first((List) MapUtils.getOrThrow(map, longB));
                result = CatchupUtils.compareEntries(this.kind, longA, groupA.playlistName, groupA.playlistPosition, longB, groupB.playlistName, groupB.playlistPosition);
                break;
        }
        return result;
    }

}
