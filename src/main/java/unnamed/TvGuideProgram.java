/*
 * Immutable program entry with an id and start and stop times in seconds, which answers its time
 * questions by passing itself or its bounds to HashUtils, DrawableChecker and MathUtils. Equality
 * and hashing use all three fields, so two entries match only when id, start and stop all agree.
 */
package unnamed;

public final class TvGuideProgram implements ChannelResolver {
   public final long id;
   public final long startSeconds;
   public final long stopSeconds;

   public TvGuideProgram(final long id, final long startSeconds, final long stopSeconds) {
      this.id = id;
      this.startSeconds = startSeconds;
      this.stopSeconds = stopSeconds;
   }

   @Override
   public final long getId() {
      return this.id;
   }

   @Override
   public final long getStopSeconds() {
      return this.stopSeconds;
   }

   public final boolean isWatchable(final int sdkInt) {
      // Watchable means not ended, and either live now or passing the range check for sdkInt with
      // the flag false.
      return !HashUtils.isEnded(this) && (HashUtils.isLiveNow(this) || this.matches(sdkInt, false));
   }

   @Override
   public final boolean equals(final Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof TvGuideProgram)) {
         return false;
      }
      final TvGuideProgram tvGuideProgram = (TvGuideProgram)o;
      return this.id == tvGuideProgram.id && this.startSeconds == tvGuideProgram.startSeconds && this.stopSeconds == tvGuideProgram.stopSeconds;
   }

   @Override
   public final long getStartSeconds() {
      return this.startSeconds;
   }

   public final boolean isFinished() {
      return HashUtils.isEnded(this);
   }

   public final boolean isRecording() {
      return HashUtils.isNotStarted(this);
   }

   @Override
   public final boolean isInRange(final long n) {
      return HashUtils.isWithin(n, this);
   }

   @Override
   public final int hashCode() {
      final long id = this.id;
      final long startSeconds = this.startSeconds;
      final long stopSeconds = this.stopSeconds;
      // Each long is folded to an int by XOR of its high and low halves and combined with
      // multiplier 31; operand order in the last term does not change the result. Example: id 1,
      // start 0, stop 0 gives (1 × 31 + 0) × 31 + 0 = 961.
      return ((int)(id ^ id >>> 32) * 31 + (int)(startSeconds ^ startSeconds >>> 32)) * 31 + (int)(stopSeconds >>> 32 ^ stopSeconds);
   }

   @Override
   public final boolean matches(final int n, final boolean b) {
      return DrawableChecker.matchesRange(this.startSeconds, this.stopSeconds, n, b);
   }

   @Override
   public final boolean isLive() {
      return HashUtils.isLiveNow(this);
   }

   @Override
   public final Integer getScore(final Long n, final Long n2) {
      // Both arguments are ignored; HashUtils.minutesLeft receives nulls in their place.
      return HashUtils.minutesLeft(this, null, null);
   }

   @Override
   public final int getPercent(final Long n) {
      // The argument is ignored; the progress fraction is scaled by 100 and then passed to
      // MathUtils.roundToInt.
      return MathUtils.roundToInt(HashUtils.progressOf(this, null) * 100.0f);
   }

   @Override
   public final String toString() {
      return StringFormatter.startBuilder(this.id, "TvgProgramForTvGuide(id=", ", startSeconds=").append(this.startSeconds)
              .append(", stopSeconds=").append(this.stopSeconds).append(")").toString();
   }
}
