/*
 * Two-argument function that compares two ChannelRow values for sorting. It is built with a
 * primary and a secondary ChannelsSorting, an int and two flags. On each call it unpacks both
 * rows' fields and passes them, together with those settings, to ParsingUtils.compareItems, and it
 * returns that result unchanged.
 */
package unnamed;

public final class ParamsComparator
implements SuspendFunction2 {
    public final ChannelsSorting first;
    public final ChannelsSorting second;
    public final boolean isActive;
    public final int pageSize;
    public final boolean isEnabled;

    /**
     * The fourth and fifth arguments go to isEnabled and isActive in that order, and compareItems
     * receives them in the same order.
     */
    public ParamsComparator(ChannelsSorting channelsSorting, ChannelsSorting channelsSorting2, int n, boolean bl, boolean bl2) {
        this.first = channelsSorting;
        this.second = channelsSorting2;
        this.pageSize = n;
        this.isEnabled = bl;
        this.isActive = bl2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both arguments must be ChannelRow, or these casts throw ClassCastException.
        ChannelRow channelRow = (ChannelRow)object;
        ChannelRow channelRow2 = (ChannelRow)object2;
        // The local names differ from the row fields they copy. The argument order below, not the
        // names, decides what compareItems sees, so keep the two rows' field lists in the same
        // order.
        long id = channelRow.id;
        boolean flag = channelRow.isFavorite;
        String name = channelRow.name;
        long secondaryId = channelRow.playlistId;
        String title = channelRow.playlistName;
        Integer number = channelRow.playlistPosition;
        Integer position = channelRow.positionInPlaylist;
        Integer sortIndex = channelRow.groupPositionInPlaylist;
        int order = channelRow.positionInGroup;
        Integer groupIndex = channelRow.manualPosition;
        long extraId = channelRow.watchTime;
        long id2 = channelRow2.id;
        boolean flag2 = channelRow2.isFavorite;
        String name2 = channelRow2.name;
        long secondaryId2 = channelRow2.playlistId;
        String title2 = channelRow2.playlistName;
        Integer number2 = channelRow2.playlistPosition;
        Integer position2 = channelRow2.positionInPlaylist;
        Integer sortIndex2 = channelRow2.groupPositionInPlaylist;
        int order2 = channelRow2.positionInGroup;
        Integer groupIndex2 = channelRow2.manualPosition;
        long extraId2 = channelRow2.watchTime;
        return ParsingUtils.compareItems(this.first, this.second, this.pageSize, this.isEnabled, this.isActive, null, id, flag,
                name, secondaryId, title, number, position, sortIndex, order, groupIndex, extraId, id2,
                flag2, name2, secondaryId2, title2, number2, position2, sortIndex2, order2, groupIndex2, extraId2);
    }
}
