/*
 * Holds a TrackConfig, a resolved end position and an empty entries list; only config,
 * endPositionUs and defaultsMask among the constructor's arguments are read.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackGroupState {
   public final TrackConfig config;
   public final long endPositionUs;
   public final ArrayList entries;

   public TrackGroupState(TrackConfig config, boolean enabled, String label, long startTime, long endTime, long duration, int count, long endPositionUs, int groupIndex, int trackIndex, Long firstTime, Long secondTime, Long thirdTime, int defaultsMask) {
      // bit 0x80 of the mask means endPositionUs was not given
      long resolvedEnd = (defaultsMask & 0x80) != 0 ? -1L : endPositionUs;
      this.config = config;
      this.endPositionUs = resolvedEnd;
      this.entries = new ArrayList();
   }
}
