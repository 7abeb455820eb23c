/*
 * Compares two list items for a diff, picking the item type and rule from kind. areItemsTheSame
 * decides whether two objects are the same entry, areContentsTheSame decides whether a matched
 * entry changed, and getChangePayload names the change. Each kind expects both arguments to be of
 * one type, and the casts throw ClassCastException on any other type. Kind 6 and every kind
 * without its own branch, such as 17, share the Payload rules, but only kind 17 reports a favorite
 * version change as a payload.
 */
package unnamed;

import java.time.LocalDate;

public final class ObjectEquivalence extends GroupSorter {
    /**
     * Fixed at construction and read by all three methods: kinds 0 to 16 have their own branches,
     * and any other value falls to the default Payload branch.
     */
    public final int kind;

    public ObjectEquivalence(int i) {
        super(0);
        kind = i;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // The branch here must stay consistent with the same kind in areItemsTheSame, since
        // contents are only compared for pairs already judged to be the same item.
        switch (this.kind) {
            case 0:
                ChannelItem channelItem = (ChannelItem) obj;
                ChannelItem channelItem2 = (ChannelItem) obj2;
                // For this kind a matched channel never counts as changed. Because enabled is part
                // of identity in areItemsTheSame, a toggled channel shows up as a different item
                // instead.
                return true;
            case 1:
                return ((ItemKey) obj).hasSameContent((ItemKey) obj2);
            case 2:
                return ((ListItem2) obj).hasSameContent((ListItem2) obj2);
            case 3:
                MovieCategory2 movieCategory2 = (MovieCategory2) obj;
                MovieCategory2 movieCategory22 = (MovieCategory2) obj2;
                // Null-tolerant name comparison, so a renamed category is matched by id but
                // reported as changed.
                return EqualityUtils.areEqual(movieCategory2.categoryName, movieCategory22.categoryName);
            case 4:
                return ((CacheEntry) obj).equals(obj2);
            case 5:
                return ((DataItem) obj).hasSameContent((DataItem) obj2);
            case 6:
                Payload payload = (Payload) obj;
                Payload payload2 = (Payload) obj2;
                // Two wrappers must be equal and also share item.url. Any other pair, including a
                // wrapper against a non-wrapper, uses equals alone.
                return (!(payload instanceof FavoriteWrapper) || !(payload2 instanceof FavoriteWrapper)) ? payload.equals(payload2) : payload.equals(payload2) && EqualityUtils.areEqual(((FavoriteWrapper) payload).item.url, ((FavoriteWrapper) payload2).item.url);
            case 7:
                SectionRow sectionItem = (SectionRow) obj;
                SectionRow sectionItem2 = (SectionRow) obj2;
                return true;
            case 8:
                Playlist playlist = (Playlist) obj;
                Playlist playlist2 = (Playlist) obj2;
                return EqualityUtils.areEqual(playlist.name, playlist2.name);
            case 9:
                return ((CategoryRow) obj).equals(obj2);
            case 10:
                LocalDate localDate = (LocalDate) obj;
                LocalDate localDate2 = (LocalDate) obj2;
                return true;
            case 11:
                return ((ItemDiff) obj).hasSameContent((ItemDiff) obj2);
            case 12:
                return ((ChildEvent) obj).isSameContent((ChildEvent) obj2);
            case 13:
                return ((SearchQuery) obj).equals(obj2);
            case 14:
                return ((SeriesForList) obj).equals(obj2);
            case 15:
                GroupItem groupItem = (GroupItem) obj;
                GroupItem groupItem2 = (GroupItem) obj2;
                return EqualityUtils.areEqual(groupItem.groupName, groupItem2.groupName);
            case 16:
                ChannelGroupRow2 channelGroupRow2 = (ChannelGroupRow2) obj;
                ChannelGroupRow2 channelGroupRow22 = (ChannelGroupRow2) obj2;
                return true;
            default:
                Payload payload3 = (Payload) obj;
                Payload payload4 = (Payload) obj2;
                return (!(payload3 instanceof FavoriteWrapper) || !(payload4 instanceof FavoriteWrapper)) ? payload3.equals(payload4) : payload3.equals(payload4) && EqualityUtils.areEqual(((FavoriteWrapper) payload3).item.url, ((FavoriteWrapper) payload4).item.url);
        }
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        // Only kind 17 has its own payload. Every other kind, kind 6 included, takes the
        // superclass result.
        int i = this.kind;
        if (i == 17) {
            Payload payload = (Payload) obj;
            Payload payload2 = (Payload) obj2;
            // A payload is produced only when both are FavoriteWrapper and their item.version
            // values differ. For example, versions 3 and 4 give FAVORITE_CHANGED, while equal
            // versions or any non-wrapper give null.
            if (!(payload instanceof FavoriteWrapper) || !(payload2 instanceof FavoriteWrapper) || ((FavoriteWrapper) payload).item.version == ((FavoriteWrapper) payload2).item.version) {
                return null;
            }
            return DeviceType.FAVORITE_CHANGED;
        }
        // Non-17 kinds defer entirely to GroupSorter's payload logic.
        return super.getChangePayload(obj, obj2);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ChannelItem channelItem = (ChannelItem) obj;
                ChannelItem channelItem2 = (ChannelItem) obj2;
                // Identity needs both the same id (null-tolerant) and the same enabled flag, so a
                // pair with id 5 enabled and id 5 disabled is treated as two different items.
                return EqualityUtils.areEqual(channelItem.id, channelItem2.id) && channelItem.enabled == channelItem2.enabled;
            case 1:
                ItemKey itemKey = (ItemKey) obj;
                ItemKey itemKey2 = (ItemKey) obj2;
                return itemKey.isSameItem(itemKey2);
            case 2:
                ListItem2 listItem2 = (ListItem2) obj;
                ListItem2 listItem22 = (ListItem2) obj2;
                return listItem2.isSameItem(listItem22);
            case 3:
                MovieCategory2 movieCategory2 = (MovieCategory2) obj;
                MovieCategory2 movieCategory22 = (MovieCategory2) obj2;
                // Categories are identified by the numeric categoryId alone, and the name is left
                // to the contents check.
                return movieCategory2.categoryId == movieCategory22.categoryId;
            case 4:
                CacheEntry cacheEntry = (CacheEntry) obj;
                CacheEntry cacheEntry2 = (CacheEntry) obj2;
                long movieId = cacheEntry.id;
                // Movies with id 0 are matched by positionInCategory instead.
                return movieId == 0 ? EqualityUtils.areEqual(cacheEntry.positionInCategory, cacheEntry2.positionInCategory) : movieId == cacheEntry2.id;
            case 5:
                DataItem dataItem = (DataItem) obj;
                DataItem dataItem2 = (DataItem) obj2;
                return dataItem.isSameItem(dataItem2);
            case 6:
                Payload payload = (Payload) obj;
                Payload payload2 = (Payload) obj2;
                if (!(payload instanceof FavoriteWrapper) || !(payload2 instanceof FavoriteWrapper)) {
                    // Outside the wrapper case, any two PayloadTag objects count as the same item,
                    // while a wrapper paired with a PayloadTag never does.
                    return (payload instanceof PayloadTag) && (payload2 instanceof PayloadTag);
                }
                // Two wrappers are the same entry when their item ids match, whatever their url or
                // version.
                return ((FavoriteWrapper) payload).item.id == ((FavoriteWrapper) payload2).item.id;
            case 7:
                return ((SectionRow) obj).id == ((SectionRow) obj2).id;
            case 8:
                return ((Playlist) obj).playlistId == ((Playlist) obj2).playlistId;
            case 9:
                CategoryRow titleItem = (CategoryRow) obj;
                CategoryRow titleItem2 = (CategoryRow) obj2;
                return titleItem.id == titleItem2.id;
            case 10:
                LocalDate localDate = (LocalDate) obj;
                LocalDate localDate2 = (LocalDate) obj2;
                // Dates are identified by value, and the contents check for this kind always
                // returns true.
                return localDate.equals(localDate2);
            case 11:
                ItemDiff itemDiff = (ItemDiff) obj;
                ItemDiff itemDiff2 = (ItemDiff) obj2;
                return itemDiff.isSameItem(itemDiff2);
            case 12:
                ChildEvent childEvent = (ChildEvent) obj;
                ChildEvent childEvent2 = (ChildEvent) obj2;
                return childEvent.isSameItem(childEvent2);
            case 13:
                SearchQuery searchQuery = (SearchQuery) obj;
                SearchQuery searchQuery2 = (SearchQuery) obj2;
                // Queries match on id only, while contents use full equals.
                if (searchQuery.id == searchQuery2.id) {
                    return true;
                }
                return false;
            case 14:
                SeriesForList seriesForList = (SeriesForList) obj;
                SeriesForList seriesForList2 = (SeriesForList) obj2;
                long seriesId = seriesForList.id;
                // Same rule as the movie branch: with id 0 both rows are matched by
                // positionInCategory, so a row with id 0 at position 3 matches another at position
                // 3. Otherwise the ids must be equal, and an id of 0 on the other side alone does
                // not match.
                return seriesId == 0 ? EqualityUtils.areEqual(seriesForList.positionInCategory, seriesForList2.positionInCategory) : seriesId == seriesForList2.id;
            case 15:
                GroupItem groupItem = (GroupItem) obj;
                GroupItem groupItem2 = (GroupItem) obj2;
                return groupItem.id == groupItem2.id;
            case 16:
                ChannelGroupRow2 channelGroupRow2 = (ChannelGroupRow2) obj;
                ChannelGroupRow2 channelGroupRow22 = (ChannelGroupRow2) obj2;
                // Group rows are identified by equal keys from getKey, and their contents are
                // never reported as changed.
                return channelGroupRow2.getKey().equals(channelGroupRow22.getKey());
            default:
                Payload payload3 = (Payload) obj;
                Payload payload4 = (Payload) obj2;
                if (!(payload3 instanceof FavoriteWrapper) || !(payload4 instanceof FavoriteWrapper)) {
                    // Same identity rules as kind 6, used by kind 17 and any other unlisted kind.
                    return (payload3 instanceof PayloadTag) && (payload4 instanceof PayloadTag);
                }
                return ((FavoriteWrapper) payload3).item.id == ((FavoriteWrapper) payload4).item.id;
        }
    }
}
