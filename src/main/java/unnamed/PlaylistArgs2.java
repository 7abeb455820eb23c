/*
 * Parcelable argument holder for a single playlist id, written to a Parcel as one long; CREATOR is
 * a ParcelCreator built with 18. Equality and hash depend only on the id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlaylistArgs2 implements Parcelable {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(18);
   public final long playlistId;

   public PlaylistArgs2(long playlistId) {
      this.playlistId = playlistId;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      // The reading side must read exactly one long back.
      dest.writeLong(this.playlistId);
   }

   public final String toString() {
      return "Args(playlistId=" + this.playlistId + ")";
   }

   public final int hashCode() {
      // Folds the high and low 32 bits together. An id of 5 hashes to 5.
      return Long.hashCode(this.playlistId);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaylistArgs2)) {
         return false;
      } else {
         PlaylistArgs2 otherArgs = (PlaylistArgs2) other;
         return this.playlistId == otherArgs.playlistId;
      }
   }
}
