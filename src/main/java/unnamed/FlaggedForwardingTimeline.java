/*
 * Forwards window and period lookups to the wrapped timeline, then marks each filled result as a
 * placeholder before handing it back.
 */
package unnamed;

/**
 * Wraps another timeline and marks every window and period it returns as a placeholder. Every mode value
 * sets the flag.
 */
public final class FlaggedForwardingTimeline extends ForwardingTimeline {
   public final int mode;

   public FlaggedForwardingTimeline(Timeline2 timeline, int mode) {
      super(timeline);
      this.mode = mode;
   }

   @Override
   public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
      // The wrapped timeline fills the caller's window object in place, and that same object comes
      // back flagged, so a caller reusing one window sees it marked.
      switch(this.mode) {
         case 0:
            super.getWindow(windowIndex, window, defaultPositionProjectionUs);
            window.isPlaceholder = true;
            return window;
         default:
            super.getWindow(windowIndex, window, defaultPositionProjectionUs);
            window.isPlaceholder = true;
            return window;
      }
   }

   @Override
   public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
      // Same pattern as getWindow: super fills the passed period, which is then flagged and
      // returned.
      switch(this.mode) {
         case 0:
            super.getPeriod(periodIndex, period, setIds);
            period.isPlaceholder = true;
            return period;
         default:
            super.getPeriod(periodIndex, period, setIds);
            period.isPlaceholder = true;
            return period;
      }
   }
}
