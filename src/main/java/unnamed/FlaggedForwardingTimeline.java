package unnamed;

/**
 * Wraps another timeline and marks every window and period it returns as flagged. Every mode value
 * sets the flag.
 */
public final class FlaggedForwardingTimeline extends ForwardingTimeline {
   public final int mode;

   public FlaggedForwardingTimeline(Timeline timeline, int mode) {
      super(timeline);
      this.mode = mode;
   }

   @Override
   public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
      switch(this.mode) {
         case 0:
            super.getWindow(windowIndex, window, defaultPositionProjectionUs);
            window.flagged = true;
            return window;
         default:
            super.getWindow(windowIndex, window, defaultPositionProjectionUs);
            window.flagged = true;
            return window;
      }
   }

   @Override
   public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
      switch(this.mode) {
         case 0:
            super.getPeriod(periodIndex, period, setIds);
            period.flagged = true;
            return period;
         default:
            super.getPeriod(periodIndex, period, setIds);
            period.flagged = true;
            return period;
      }
   }
}
