package unnamed;

public final class TrackGroupHolder {
   public final u2cfu1d62u2ceu1d66 trackGroup;
   public final int[] tracks;

   public TrackGroupHolder(int type, u2cfu1d62u2ceu1d66 group, int[] selectedTracks) {
      int count = selectedTracks.length;
      // An empty track selection is reported as an IllegalArgumentException; the type argument is
      // never stored.
      if (count == 0) {
         IntRanges.require("Empty tracks are not allowed", new IllegalArgumentException());
      }

      this.trackGroup = group;
      this.tracks = selectedTracks;
   }
}
