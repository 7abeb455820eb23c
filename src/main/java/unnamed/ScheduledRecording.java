/*
 * Value object for a scheduled recording: title, channel, start time, duration, end time and a
 * repeating flag. It also has a mutable recorded flag that both constructors start at false.
 */
package unnamed;

public final class ScheduledRecording {
   public final String channelId;
   public final boolean repeating;
   public boolean recorded;
   public final long startTime;
   public final String title;
   public final long duration;
   public final long endTime;

   public ScheduledRecording(String title, String channelId, long startTime, boolean repeating, long duration, long endTime) {
      this.title = title;
      this.channelId = channelId;
      this.startTime = startTime;
      this.recorded = false;
      this.repeating = repeating;
      this.duration = duration;
      this.endTime = endTime;
   }

   public ScheduledRecording(long startTime, String title, String channelId) {
      // Short form for a one-off recording: not repeating, with zero duration and zero end time.
      this(title, channelId, startTime, false, 0L, 0L);
   }
}
