/*
 * Holds one series category row as an immutable value: two required ids, optional ids and type, a
 * name, a count, visibility, two ordering positions and two timestamps. copy builds a changed
 * instance from an existing one, taking a few fields from its arguments unless a mask bit says to
 * keep the original. equals, hashCode and toString each go through all thirteen fields in
 * constructor order.
 */
package unnamed;

public final class SeriesCategory2 {
    public final long id;
    public final long playlistId;
    /**
     * The boxed and String fields may be null. equals compares them with Equality.areEqual, and
     * hashCode counts a null as 0, except name, which goes through Strings.combineHash.
     */
    public final Integer categoryId;
    public final Long stalkerId;
    public final Long stalkerGenreId;
    public final String stalkerType;
    public final Integer itemCount;
    public final String name;
    public final boolean isVisible;
    public final Integer manualPosition;
    public final Integer positionInPlaylist;
    public final Long maxSeriesLastModifiedTime;
    public final Long deletedTime;

    public SeriesCategory2(long id, long playlistId, Integer categoryId, Long stalkerId, Long stalkerGenreId, String stalkerType, Integer itemCount, String name, boolean isVisible, Integer manualPosition, Integer positionInPlaylist, Long maxSeriesLastModifiedTime, Long deletedTime) {
        this.id = id;
        this.playlistId = playlistId;
        this.categoryId = categoryId;
        this.stalkerId = stalkerId;
        this.stalkerGenreId = stalkerGenreId;
        this.stalkerType = stalkerType;
        this.itemCount = itemCount;
        this.name = name;
        this.isVisible = isVisible;
        this.manualPosition = manualPosition;
        this.positionInPlaylist = positionInPlaylist;
        this.maxSeriesLastModifiedTime = maxSeriesLastModifiedTime;
        this.deletedTime = deletedTime;
    }

    // A set bit in mask keeps the original field instead of the passed value.
    public static SeriesCategory2 copy(SeriesCategory2 category, long itemId, Integer newItemCount, boolean isVisible, Integer manualPosition, int mask) {
        // Only three fields respond to mask: bit 1 for id, bit 64 for itemCount and bit 512 for
        // manualPosition. isVisible always comes from the argument, and every other field is
        // copied from category. With mask 65 (1 + 64), the result keeps the original id and
        // itemCount but takes manualPosition and isVisible from the arguments; with mask 0, all
        // four come from the arguments.
        long id = (mask & 1) != 0 ? category.id : itemId;
        long playlistId = category.playlistId;
        Integer categoryIdSource = category.categoryId;
        Long stalkerId = category.stalkerId;
        Long stalkerGenreId = category.stalkerGenreId;
        String stalkerType = category.stalkerType;
        Integer itemCount = category.itemCount;
        // When bit 64 is clear, a null newItemCount replaces the original count with null.
        if ((mask & 64) == 0) itemCount = newItemCount;
        String name = category.name;
        Integer manualPositionSource = category.manualPosition;
        if ((mask & 512) == 0) manualPositionSource = manualPosition;
        Integer positionInPlaylist = category.positionInPlaylist;
        Long maxSeriesLastModifiedTime = category.maxSeriesLastModifiedTime;
        Long deletedTime = category.deletedTime;
        // Arguments follow the constructor's parameter order. Swapping two of the same type, such
        // as the Long timestamps, would still compile.
        return new SeriesCategory2(id, playlistId, categoryIdSource, stalkerId, stalkerGenreId, stalkerType, itemCount, name, isVisible, manualPositionSource, positionInPlaylist, maxSeriesLastModifiedTime, deletedTime);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesCategory2)) return false;
        
        SeriesCategory2 rhs = (SeriesCategory2) other;
        // Checks run in field order and stop at the first difference. They cover every field
        // hashCode mixes in, so equal objects hash alike.
        if (this.id != rhs.id) return false;
        if (this.playlistId != rhs.playlistId) return false;
        if (!Equality.areEqual(this.categoryId, rhs.categoryId)) return false;
        if (!Equality.areEqual(this.stalkerId, rhs.stalkerId)) return false;
        if (!Equality.areEqual(this.stalkerGenreId, rhs.stalkerGenreId)) return false;
        if (!Equality.areEqual(this.stalkerType, rhs.stalkerType)) return false;
        if (!Equality.areEqual(this.itemCount, rhs.itemCount)) return false;
        if (!Equality.areEqual(this.name, rhs.name)) return false;
        if (this.isVisible != rhs.isVisible) return false;
        if (!Equality.areEqual(this.manualPosition, rhs.manualPosition)) return false;
        if (!Equality.areEqual(this.positionInPlaylist, rhs.positionInPlaylist)) return false;
        if (!Equality.areEqual(this.maxSeriesLastModifiedTime, rhs.maxSeriesLastModifiedTime)) return false;
        return Equality.areEqual(this.deletedTime, rhs.deletedTime);
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XOR of its halves. An id of -1 gives 0xFFFFFFFF ^
        // 0xFFFFFFFF = 0, the same hash as an id of 0.
        int hashId = (int) (this.id ^ (this.id >>> 32));
        int hashPlaylist = (int) (this.playlistId ^ (this.playlistId >>> 32));
        int hashCode = 31 * (31 * hashId + hashPlaylist) + (this.categoryId == null ? 0 : this.categoryId.hashCode());
        hashCode = 31 * hashCode + (this.stalkerId == null ? 0 : this.stalkerId.hashCode());
        hashCode = 31 * hashCode + (this.stalkerGenreId == null ? 0 : this.stalkerGenreId.hashCode());
        hashCode = 31 * hashCode + (this.stalkerType == null ? 0 : this.stalkerType.hashCode());
        hashCode = 31 * hashCode + (this.itemCount == null ? 0 : this.itemCount.hashCode());
        // The name step goes through Strings.combineHash with the running value already multiplied
        // by 31. The visibility term is then added directly as 1231 for true or 1237 for false.
        hashCode = Strings.combineHash(31 * hashCode, 31, this.name);
        hashCode = hashCode + (this.isVisible ? 1231 : 1237);
        hashCode = 31 * hashCode + (this.manualPosition == null ? 0 : this.manualPosition.hashCode());
        hashCode = 31 * hashCode + (this.positionInPlaylist == null ? 0 : this.positionInPlaylist.hashCode());
        hashCode = 31 * hashCode + (this.maxSeriesLastModifiedTime == null ? 0 : this.maxSeriesLastModifiedTime.hashCode());
        return 31 * hashCode + (this.deletedTime != null ? this.deletedTime.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text lists the fields in the same order as the constructor takes them.
        StringBuilder sb = StringFormatter.buildPrefix(this.id, "SeriesCategory(id=", ", playlistId=");
        sb.append(this.playlistId).append("").append(this.categoryId);
        sb.append(", stalkerId=").append(this.stalkerId);
        sb.append(", stalkerGenreId=").append(this.stalkerGenreId);
        sb.append(", stalkerType=").append(this.stalkerType);
        sb.append(", itemCount=").append(this.itemCount);
        sb.append(", name=").append(this.name);
        sb.append(", isVisible=").append(this.isVisible);
        sb.append(", manualPosition=").append(this.manualPosition);
        sb.append(", positionInPlaylist=").append(this.positionInPlaylist);
        sb.append(", maxSeriesLastModifiedTime=").append(this.maxSeriesLastModifiedTime);
        sb.append(", deletedTime=").append(this.deletedTime);
        sb.append(")");
        return sb.toString();
    }
}
