package unnamed;

/**
 * Compares two ChannelRow values through ParsingUtils.compareItems, using the sort settings fixed
 * at construction.
 */
public final class ParamsComparator
implements SuspendFunction2 {
    public final ChannelsSorting first;
    public final ChannelsSorting second;
    public final boolean isActive;
    public final int pageSize;
    public final boolean isEnabled;

    /**
     * Argument order differs from field order: bl becomes isEnabled and bl2 becomes isActive.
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
        ChannelRow channelRow = (ChannelRow)object;
        ChannelRow channelRow2 = (ChannelRow)object2;
        long id = channelRow.id;
        boolean flag = channelRow.flag;
        String name = channelRow.name;
        long secondaryId = channelRow.secondaryId;
        String title = channelRow.title;
        Integer number = channelRow.number;
        Integer position = channelRow.position;
        Integer sortIndex = channelRow.sortIndex;
        int order = channelRow.order;
        Integer groupIndex = channelRow.groupIndex;
        long extraId = channelRow.extraId;
        long id2 = channelRow2.id;
        boolean flag2 = channelRow2.flag;
        String name2 = channelRow2.name;
        long secondaryId2 = channelRow2.secondaryId;
        String title2 = channelRow2.title;
        Integer number2 = channelRow2.number;
        Integer position2 = channelRow2.position;
        Integer sortIndex2 = channelRow2.sortIndex;
        int order2 = channelRow2.order;
        Integer groupIndex2 = channelRow2.groupIndex;
        long extraId2 = channelRow2.extraId;
        // Rows are flattened in the same field order, first then second, to match compareItems;
        // the sixth argument is always null.
        return ParsingUtils.compareItems(this.first, this.second, this.pageSize, this.isEnabled, this.isActive, null, id, flag,
                name, secondaryId, title, number, position, sortIndex, order, groupIndex, extraId, id2,
                flag2, name2, secondaryId2, title2, number2, position2, sortIndex2, order2, groupIndex2, extraId2);
    }
}
