/*
 * Holds playback position state that outside code sets through public fields. flush sends a
 * listener the span between positionUs and lastPositionUs, tagged with the stream start position
 * and the playing flag.
 */
package unnamed;

public final class PositionTracker {

   public final Listener2 listener;

   public boolean playing;
   public boolean ready;
   public boolean definitelyPlaying;

   public long positionUs;
   public long lastPositionUs;
   public long lastUpdateTimeMs;
   public long outputStreamStartPositionUs;
   public boolean seeking;
   public boolean buffering;
   public boolean ended;

   public boolean live;
   public int lastCheckpointPositionUs;

   public PositionTracker(Listener2 listener) {
      this.listener = listener;
   }

   /** Reports the span between the two positions, unless the start time is unset or the span is empty. */
   public final void flush(int reason) {
      // flush does not move lastPositionUs, so calling it twice reports the same span twice.
      // Example: positionUs 5,000,000 and lastPositionUs 2,000,000 report 3,000,000. A span beyond
      // int range wraps in the cast.
      if (-9223372036854775807L != outputStreamStartPositionUs && positionUs != lastPositionUs) {
         listener.report(
            outputStreamStartPositionUs,
            playing ? 1 : 0,
            (int) (positionUs - lastPositionUs),
            reason,
            null
         );
      }
   }

}
