/*
 * Immutable value holding three flags from a playlist update: whether it succeeded, whether the TV
 * guide should be refreshed, and whether VOD caches were cleared. Equality, hashing and toString
 * all cover exactly these three fields and nothing else.
 */
package unnamed;

public final class PlaylistUpdateResult {
   public final boolean success;
   public final boolean shouldUpdateTvGuide;
   public final boolean areVodCachesCleared;

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order, and the first mismatch returns false.
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaylistUpdateResult)) {
         return false;
      } else {
         PlaylistUpdateResult result = (PlaylistUpdateResult)other;
         if (this.success != result.success) {
            return false;
         } else if (this.shouldUpdateTvGuide != result.shouldUpdateTvGuide) {
            return false;
         } else {
            return this.areVodCachesCleared == result.areVodCachesCleared;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each flag contributes Boolean.hashCode's value (1231 for true, 1237 for false), combined
      // with the usual 31 multiplier. With all three true the result is (1231*31+1231)*31+1231 =
      // 1222383.
      int hash = this.success ? 1231 : 1237;
      int result = hash * 31 + (this.shouldUpdateTvGuide ? 1231 : 1237);
      return result * 31 + (this.areVodCachesCleared ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return "PlaylistUpdateResult(success=" + this.success + ", shouldUpdateTvGuide=" + this.shouldUpdateTvGuide + ", areVodCachesCleared=" + this.areVodCachesCleared + ")";
   }

   public PlaylistUpdateResult(boolean success, boolean shouldUpdateTvGuide, boolean areVodCachesCleared) {
      this.success = success;
      this.shouldUpdateTvGuide = shouldUpdateTvGuide;
      this.areVodCachesCleared = areVodCachesCleared;
   }
}
