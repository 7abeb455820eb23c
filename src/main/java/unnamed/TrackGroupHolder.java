/*
 * Pairs a media3 TrackGroup with the selected track indices, passing an empty index array to
 * IntRanges.require.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

public final class TrackGroupHolder {
   public final TrackGroup trackGroup;
   public final int[] tracks;

   public TrackGroupHolder(int type, TrackGroup group, int[] selectedTracks) {
      // A null array throws NullPointerException at this length read.
      int count = selectedTracks.length;
      if (count == 0) {
         IntRanges.require("Empty tracks are not allowed", new IllegalArgumentException());
      }

      this.trackGroup = group;
      this.tracks = selectedTracks;
   }
}
