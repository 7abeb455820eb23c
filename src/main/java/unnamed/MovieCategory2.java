/*
 * Immutable row describing a movie category in the context of its playlist. It holds the
 * playlist's id, name, position, expanded state and two group-sorting orders, plus stalker
 * identifiers, item count, visibility, manual and in-playlist positions, and the latest
 * movie-added time. equals and hashCode both cover all sixteen fields, so rows that compare equal
 * always hash equally, which makes them safe as map keys or for list diffing. Two helpers judge
 * the category name: one for display, one for telling a real category from a placeholder row.
 */
package unnamed;

public final class MovieCategory2 {
    public final long categoryId;
    public final String categoryName;
    public final Integer itemCount;
    public final Long maxMovieAddedTime;
    public final Integer manualPosition;
    public final GroupsSorting groupsSortingInPlaylist;
    public final boolean isPlaylistExpanded;
    public final String playlistName;
    public final long playlistId;
    public final GroupsSorting prevGroupsSortingInPlaylist;
    public final Integer playlistPosition;
    public final Long stalkerGenreId;
    public final Long stalkerId;
    public final String stalkerType;
    public final Integer positionInPlaylist;
    public final Boolean isVisible;

    /**
     * Constructor order differs from field order. The unnamed trailing parameters map as follows:
     * str is categoryName, bool is isVisible, num is manualPosition and num2 is
     * positionInPlaylist.
     */
    public MovieCategory2(long categoryId, long playlistId, String playlistName, Integer playlistPosition, boolean isPlaylistExpanded, GroupsSorting groupsSortingInPlaylist, GroupsSorting prevGroupsSortingInPlaylist, Long stalkerId, Long stalkerGenreId, String stalkerType, Integer itemCount, String str, Boolean bool, Integer num, Integer num2, Long maxMovieAddedTime) {
        this.categoryId = categoryId;
        this.playlistId = playlistId;
        this.playlistName = playlistName;
        this.playlistPosition = playlistPosition;
        this.isPlaylistExpanded = isPlaylistExpanded;
        this.groupsSortingInPlaylist = groupsSortingInPlaylist;
        this.prevGroupsSortingInPlaylist = prevGroupsSortingInPlaylist;
        this.stalkerId = stalkerId;
        this.stalkerGenreId = stalkerGenreId;
        this.stalkerType = stalkerType;
        this.itemCount = itemCount;
        this.categoryName = str;
        this.isVisible = bool;
        this.manualPosition = num;
        this.positionInPlaylist = num2;
        this.maxMovieAddedTime = maxMovieAddedTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieCategory2)) {
            return false;
        }
        MovieCategory2 movieCategory2 = (MovieCategory2) obj;
        // Primitives and the GroupsSorting enums are compared with ==, while the nullable boxed
        // values and strings go through Equality.areEqual so that two nulls count as equal.
        return this.categoryId == movieCategory2.categoryId && this.playlistId == movieCategory2.playlistId && Equality.areEqual(this.playlistName, movieCategory2.playlistName) && Equality.areEqual(this.playlistPosition, movieCategory2.playlistPosition) && this.isPlaylistExpanded == movieCategory2.isPlaylistExpanded && this.groupsSortingInPlaylist == movieCategory2.groupsSortingInPlaylist && this.prevGroupsSortingInPlaylist == movieCategory2.prevGroupsSortingInPlaylist && Equality.areEqual(this.stalkerId, movieCategory2.stalkerId) && Equality.areEqual(this.stalkerGenreId, movieCategory2.stalkerGenreId) && Equality.areEqual(this.stalkerType, movieCategory2.stalkerType) && Equality.areEqual(this.itemCount, movieCategory2.itemCount) && Equality.areEqual(this.categoryName, movieCategory2.categoryName) && Equality.areEqual(this.isVisible, movieCategory2.isVisible) && Equality.areEqual(this.manualPosition, movieCategory2.manualPosition) && Equality.areEqual(this.positionInPlaylist, movieCategory2.positionInPlaylist) && Equality.areEqual(this.maxMovieAddedTime, movieCategory2.maxMovieAddedTime);
    }

    @Override
    public final int hashCode() {
        long j = this.categoryId;
        long playlistId = this.playlistId;
        // Each long is folded to an int by XOR-ing its high 32 bits into its low ones. For
        // example, an id of 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to 0, the same hash
        // as id 0.
        int i = Strings.combineHash(((((int) (j ^ (j >>> 32))) * 31) + ((int) (playlistId ^ (playlistId >>> 32)))) * 31, 31, this.playlistName);
        Integer playlistPosition = this.playlistPosition;
        // A null boxed field adds 0, and the boolean adds 1231 or 1237, the same values
        // Boolean.hashCode uses.
        int i2 = (((i + (playlistPosition == null ? 0 : playlistPosition.hashCode())) * 31) + (this.isPlaylistExpanded ? 1231 : 1237)) * 31;
        // Both GroupsSorting fields are hashed without a null check, so a row built with null
        // there throws NullPointerException from hashCode.
        int i3 = (this.groupsSortingInPlaylist.hashCode() + i2) * 31;
        int i4 = (this.prevGroupsSortingInPlaylist.hashCode() + i3) * 31;
        Long stalkerId = this.stalkerId;
        int i5 = (i4 + (stalkerId == null ? 0 : stalkerId.hashCode())) * 31;
        Long stalkerGenreId = this.stalkerGenreId;
        int i6 = (i5 + (stalkerGenreId == null ? 0 : stalkerGenreId.hashCode())) * 31;
        String stalkerType = this.stalkerType;
        int i7 = (i6 + (stalkerType == null ? 0 : stalkerType.hashCode())) * 31;
        Integer itemCount = this.itemCount;
        int i8 = (i7 + (itemCount == null ? 0 : itemCount.hashCode())) * 31;
        String categoryName = this.categoryName;
        int i9 = (i8 + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        Boolean isVisible = this.isVisible;
        int i10 = (i9 + (isVisible == null ? 0 : isVisible.hashCode())) * 31;
        Integer manualPosition = this.manualPosition;
        int i11 = (i10 + (manualPosition == null ? 0 : manualPosition.hashCode())) * 31;
        Integer positionInPlaylist = this.positionInPlaylist;
        int i12 = (i11 + (positionInPlaylist == null ? 0 : positionInPlaylist.hashCode())) * 31;
        Long maxMovieAddedTime = this.maxMovieAddedTime;
        return i12 + (maxMovieAddedTime == null ? 0 : maxMovieAddedTime.hashCode());
    }

    @Override
    public final String toString() {
        // The text is labelled MovieCategoryForList, and categoryName is printed as "name=".
        StringBuilder m = StringFormatter.newBuilder(this.categoryId, "MovieCategoryForList(id=", ", playlistId=");
        StringFormatter.appendField(m, this.playlistId, ", playlistName=", this.playlistName);
        m.append(", playlistPosition=");
        m.append(this.playlistPosition);
        m.append(", isPlaylistExpanded=");
        m.append(this.isPlaylistExpanded);
        m.append(", groupsSortingInPlaylist=");
        m.append(this.groupsSortingInPlaylist);
        m.append(", prevGroupsSortingInPlaylist=");
        m.append(this.prevGroupsSortingInPlaylist);
        m.append(", stalkerId=");
        m.append(this.stalkerId);
        m.append(", stalkerGenreId=");
        m.append(this.stalkerGenreId);
        m.append(", stalkerType=");
        m.append(this.stalkerType);
        m.append(", itemCount=");
        m.append(this.itemCount);
        m.append(", name=");
        m.append(this.categoryName);
        m.append(", isVisible=");
        m.append(this.isVisible);
        m.append(", manualPosition=");
        m.append(this.manualPosition);
        m.append(", positionInPlaylist=");
        m.append(this.positionInPlaylist);
        m.append(", maxMovieAddedTime=");
        m.append(this.maxMovieAddedTime);
        m.append(')');
        return m.toString();
    }

    // True when the category has a non-empty name other than the "all" placeholder.
    public final boolean hasDisplayableName() {
        // For example, a null name, "" or "__all_vod_category_name__" all give false, while
        // "Drama" gives true.
        CharSequence name = this.categoryName;
        return name != null && name.length() > 0
                && !Equality.areEqual(name, "__all_vod_category_name__");
    }

    /**
     * A category of the playlist's own, not the stand-in row (id 0, no name) that the categories
     * query gives a playlist without categories.
     */
    public final boolean isUserCategory() {
        // Unlike hasDisplayableName, the "all" placeholder name passes here. A row with id 5 and
        // that name is a user category but not displayable.
        return this.categoryId != 0L && this.categoryName != null && this.categoryName.length() != 0;
    }
}
