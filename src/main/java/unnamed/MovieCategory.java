/*
 * Immutable record of one movie category within a playlist: its ids, display name, visibility,
 * item count, ordering positions and timestamps. Ten of the thirteen fields are reference types.
 * copy builds a modified instance in which only categoryId, itemCount, visible and manualPosition
 * can differ. equals, hashCode and toString cover every field.
 */
package unnamed;

public final class MovieCategory {
   public final long categoryId;
   public final long playlistId;
   public final Integer xcId;
   public final Long stalkerId;
   public final Long stalkerGenreId;
   public final String stalkerType;
   public final Integer itemCount;
   public final String categoryName;
   public final boolean visible;
   public final Integer manualPosition;
   public final Integer positionInPlaylist;
   public final Long maxMovieAddedTime;
   public final Long deletedTime;

   /**
    * Adjacent parameters of the same type (stalkerId and stalkerGenreId, manualPosition and
    * positionInPlaylist, maxMovieAddedTime and deletedTime) can be swapped without a compiler
    * error, so argument order matters.
    */
   public MovieCategory(
      long categoryId,
      long playlistId,
      Integer xcId,
      Long stalkerId,
      Long stalkerGenreId,
      String stalkerType,
      Integer itemCount,
      String categoryName,
      boolean visible,
      Integer manualPosition,
      Integer positionInPlaylist,
      Long maxMovieAddedTime,
      Long deletedTime
   ) {
      this.categoryId = categoryId;
      this.playlistId = playlistId;
      this.xcId = xcId;
      this.stalkerId = stalkerId;
      this.stalkerGenreId = stalkerGenreId;
      this.stalkerType = stalkerType;
      this.itemCount = itemCount;
      this.categoryName = categoryName;
      this.visible = visible;
      this.manualPosition = manualPosition;
      this.positionInPlaylist = positionInPlaylist;
      this.maxMovieAddedTime = maxMovieAddedTime;
      this.deletedTime = deletedTime;
   }

   // Bits set in mask take the value from source instead of the given argument.
   public static MovieCategory copy(
      MovieCategory source,
      long categoryId,
      Integer itemCount,
      boolean visible,
      Integer manualPosition,
      int mask
   ) {
      // Mask bits follow constructor parameter positions: bit 0 (1) is categoryId, bit 6 (64) is
      // itemCount and bit 9 (512) is manualPosition. For example, mask 65 keeps the source's
      // categoryId and itemCount but takes the manualPosition argument, while mask 0 uses all
      // three arguments.
      long newCategoryId = (mask & 1) != 0 ? source.categoryId : categoryId;
      Integer newItemCount = (mask & 64) != 0 ? source.itemCount : itemCount;
      Integer newManualPosition = (mask & 512) != 0 ? source.manualPosition : manualPosition;
      // visible always comes from the argument whatever the mask holds, and the other nine fields
      // always come from source.
      return new MovieCategory(
         newCategoryId,
         source.playlistId,
         source.xcId,
         source.stalkerId,
         source.stalkerGenreId,
         source.stalkerType,
         newItemCount,
         source.categoryName,
         visible,
         newManualPosition,
         source.positionInPlaylist,
         source.maxMovieAddedTime,
         source.deletedTime
      );
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MovieCategory)) {
         return false;
      } else {
         MovieCategory category = (MovieCategory) other;
         // Compares primitives with != and the boxed and String fields through Equality.areEqual,
         // field by field in declaration order, and returns false at the first mismatch.
         if (this.categoryId != category.categoryId) {
            return false;
         } else if (this.playlistId != category.playlistId) {
            return false;
         } else if (!Equality.areEqual(this.xcId, category.xcId)) {
            return false;
         } else if (!Equality.areEqual(this.stalkerId, category.stalkerId)) {
            return false;
         } else if (!Equality.areEqual(this.stalkerGenreId, category.stalkerGenreId)) {
            return false;
         } else if (!Equality.areEqual(this.stalkerType, category.stalkerType)) {
            return false;
         } else if (!Equality.areEqual(this.itemCount, category.itemCount)) {
            return false;
         } else if (!Equality.areEqual(this.categoryName, category.categoryName)) {
            return false;
         } else if (this.visible != category.visible) {
            return false;
         } else if (!Equality.areEqual(this.manualPosition, category.manualPosition)) {
            return false;
         } else if (!Equality.areEqual(this.positionInPlaylist, category.positionInPlaylist)) {
            return false;
         } else if (!Equality.areEqual(this.maxMovieAddedTime, category.maxMovieAddedTime)) {
            return false;
         } else {
            return Equality.areEqual(this.deletedTime, category.deletedTime);
         }
      }
   }

   @Override
   public final int hashCode() {
      long categoryId = this.categoryId;
      long playlistId = this.playlistId;
      Integer xcId = this.xcId;
      // Each long is folded by xoring its high and low 32-bit halves, and then a 31-multiplier
      // chain runs in which a null field adds 0. For example, categoryId 1, playlistId 2 and a
      // null xcId give (1*31+2)*31 = 1023, which is multiplied by 31 before stalkerId is added.
      int result = (((int) (categoryId ^ categoryId >>> 32) * 31 + (int) (playlistId ^ playlistId >>> 32)) * 31
            + (xcId == null ? 0 : xcId.hashCode())) * 31;
      Long stalkerId = this.stalkerId;
      result = (result + (stalkerId == null ? 0 : stalkerId.hashCode())) * 31;
      Long stalkerGenreId = this.stalkerGenreId;
      result = (result + (stalkerGenreId == null ? 0 : stalkerGenreId.hashCode())) * 31;
      String stalkerType = this.stalkerType;
      result = (result + (stalkerType == null ? 0 : stalkerType.hashCode())) * 31;
      Integer itemCount = this.itemCount;
      // The running value times 31 and categoryName pass through Strings.combineHash, and then
      // visible adds 1231 for true or 1237 for false, the same constants Boolean.hashCode uses.
      result = (Strings.combineHash((result + (itemCount == null ? 0 : itemCount.hashCode())) * 31, 31, this.categoryName)
            + (this.visible ? 1231 : 1237)) * 31;
      Integer manualPosition = this.manualPosition;
      result = (result + (manualPosition == null ? 0 : manualPosition.hashCode())) * 31;
      Integer positionInPlaylist = this.positionInPlaylist;
      result = (result + (positionInPlaylist == null ? 0 : positionInPlaylist.hashCode())) * 31;
      Long maxMovieAddedTime = this.maxMovieAddedTime;
      result = (result + (maxMovieAddedTime == null ? 0 : maxMovieAddedTime.hashCode())) * 31;
      Long deletedTime = this.deletedTime;
      return result + (deletedTime == null ? 0 : deletedTime.hashCode());
   }

   @Override
   public final String toString() {
      // Some labels differ from the field names (id, name, isVisible), so searches of logged
      // output must use these labels.
      StringBuilder builder = new StringBuilder("MovieCategory(id=");
      builder.append(this.categoryId);
      builder.append(", playlistId=");
      builder.append(this.playlistId);
      builder.append(", xcId=");
      builder.append(this.xcId);
      builder.append(", stalkerId=");
      builder.append(this.stalkerId);
      builder.append(", stalkerGenreId=");
      builder.append(this.stalkerGenreId);
      builder.append(", stalkerType=");
      builder.append(this.stalkerType);
      builder.append(", itemCount=");
      builder.append(this.itemCount);
      builder.append(", name=");
      builder.append(this.categoryName);
      builder.append(", isVisible=");
      builder.append(this.visible);
      builder.append(", manualPosition=");
      builder.append(this.manualPosition);
      builder.append(", positionInPlaylist=");
      builder.append(this.positionInPlaylist);
      builder.append(", maxMovieAddedTime=");
      builder.append(this.maxMovieAddedTime);
      builder.append(", deletedTime=");
      builder.append(this.deletedTime);
      builder.append(')');
      return builder.toString();
   }
}
