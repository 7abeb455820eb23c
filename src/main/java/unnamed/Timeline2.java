/*
 * Abstract sequence of windows, each covering the period indices firstPeriodIndex to
 * lastPeriodIndex, with navigation, equality and position lookup built on top. Subclasses supply
 * the counts, fill caller-provided window and period objects, and map period uids to indices and
 * back. By default window order is 0 to count-1, and the repeat mode decides wrap-around.
 * getPeriodPositionUs turns a window-relative time into a period uid and an offset within that
 * period. getNextPeriodIndex steps through periods across window boundaries.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.util.Util;

import java.util.Objects;

public abstract class Timeline2 {
  /**
   * One shared EmptyTimeline instance.
   */
  public static final EmptyTimeline EMPTY_WINDOW =
          new EmptyTimeline();

  static {
    Util.intToStringMaxRadix(0);
    Util.intToStringMaxRadix(1);
    Util.intToStringMaxRadix(2);
  }

  // Repeat modes: 0 = off, 1 = repeat one, 2 = repeat all.
  public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    // Example with 3 windows and the default order: from 2, repeat off gives -1, repeat one gives
    // 2 and repeat all gives 0; from 1, off and all give 2. Any other mode calls
    // Errors.illegalState, and 0 is returned if that call returns. The shuffle flag only affects
    // which index counts as last here.
    switch (repeatMode) {
      case 0:
        return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
      case 1:
        return windowIndex;
      case 2:
        return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                ? getFirstWindowIndex(shuffleModeEnabled)
                : windowIndex + 1;
      default:
        Errors.illegalState();
        return 0;
    }
  }

  /**
   * Fills and returns the passed object. Callers pass setIds true wherever they read period.uid
   * afterwards.
   */
  public abstract TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds);

  public abstract TimelineWindow getWindow(
          int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);


  public abstract int getPeriodCount();

  public abstract int getWindowCount();

  public abstract int getIndexOfPeriod(Object uid);

  public abstract Object getUidOfPeriod(int periodIndex);

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof Timeline2)) {
      return false;
    }

    Timeline2 other = (Timeline2) obj;
    if (other.getWindowCount() != getWindowCount() || other.getPeriodCount() != getPeriodCount()) {
      return false;
    }

    // Each side gets its own scratch objects because getWindow and getPeriod fill and return the
    // passed object; a shared object would be compared with itself.
    TimelineWindow window = new TimelineWindow();
    TimelinePeriod period = new TimelinePeriod();
    TimelineWindow otherWindow = new TimelineWindow();
    TimelinePeriod otherPeriod = new TimelinePeriod();
    for (int i = 0; i < getWindowCount(); i++) {
      if (!getWindow(i, window, 0L).equals(other.getWindow(i, otherWindow, 0L))) {
        return false;
      }
    }
    for (int i = 0; i < getPeriodCount(); i++) {
      if (!getPeriod(i, period, true).equals(other.getPeriod(i, otherPeriod, true))) {
        return false;
      }
    }

    // After the contents match, the shuffled order must also match: the same first and last index,
    // and the same next index at each step of a repeat-off walk from first to last.
    int window0 = getFirstWindowIndex(true);
    if (window0 != other.getFirstWindowIndex(true)) {
      return false;
    }
    int lastWindow = getLastWindowIndex(true);
    if (lastWindow != other.getLastWindowIndex(true)) {
      return false;
    }
    while (window0 != lastWindow) {
      int window1 = getNextWindowIndex(window0, 0, true);
      if (window1 != other.getNextWindowIndex(window0, 0, true)) {
        return false;
      }
      window0 = window1;
    }

    return true;
  }

  @Override
  public int hashCode() {
    TimelineWindow window = new TimelineWindow();
    TimelinePeriod period = new TimelinePeriod();
    // Mixes in the same data equals checks (counts, windows, periods, shuffled order), so
    // timelines that compare equal hash the same way.
    int result = 7;
    result = 31 * result + getWindowCount();
    for (int i = 0; i < getWindowCount(); i++) {
      result = 31 * result + getWindow(i, window, 0L).hashCode();
    }
    result = 31 * result + getPeriodCount();
    for (int i = 0; i < getPeriodCount(); i++) {
      result = 31 * result + getPeriod(i, period, true).hashCode();
    }
    int firstWindowIndex = getFirstWindowIndex(true);
    // The walk runs with repeat off until -1 is returned; an empty timeline starts at -1 and adds
    // nothing.
    while (firstWindowIndex != -1) {
      result = 31 * result + firstWindowIndex;
      firstWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
    }
    return result;
  }

  public final void fillWindow(int windowIndex, TimelineWindow window) {
    getWindow(windowIndex, window, 0L);
  }

  public final boolean isEmpty() {
    return getWindowCount() == 0;
  }

  /**
   * Empty gives -1 for both first and last; otherwise the default range is 0 to count-1 whatever
   * the shuffle flag is.
   */
  public int getFirstWindowIndex(boolean shuffleModeEnabled) {
    return isEmpty() ? -1 : 0;
  }

  public int getLastWindowIndex(boolean shuffleModeEnabled) {
    return isEmpty() ? -1 : getWindowCount() - 1;
  }

  public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    switch (repeatMode) {
      case 0:
        // Mirrors getNextWindowIndex: with 3 windows, from 0 repeat off gives -1 and repeat all
        // gives 2.
        return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? -1 : windowIndex - 1;
      case 1:
        return windowIndex;
      case 2:
        return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
                ? getLastWindowIndex(shuffleModeEnabled)
                : windowIndex - 1;
      default:
        Errors.illegalState();
        return 0;
    }
  }

  public TimelinePeriod getPeriodByUid(Object periodUid, TimelinePeriod period) {
    return getPeriod(getIndexOfPeriod(periodUid), period, true);
  }

  public final Pair<Object, Long> getPeriodPositionUs(
          TimelineWindow window, TimelinePeriod period, int windowIndex, long windowPositionUs) {
    // Uses a projection of 0. requireNonNull throws NullPointerException when the call below
    // returns null, which happens when both the given position and the window's default position
    // are unset.
    return Objects.requireNonNull(getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0));
  }

  // -9223372036854775807L marks an unset time.
  public final Pair<Object, Long> getPeriodPositionUs(
          TimelineWindow window,
          TimelinePeriod period,
          int windowIndex,
          long windowPositionUs,
          long defaultPositionProjectionUs) {
    Checks.checkIndex(windowIndex, getWindowCount());
    getWindow(windowIndex, window, defaultPositionProjectionUs);
    // An unset position falls back to the window's default, which getWindow filled using the
    // projection passed on. If that is unset too, there is no position and null is returned.
    if (windowPositionUs == -9223372036854775807L) {
      windowPositionUs = window.defaultPositionUs;
      if (windowPositionUs == -9223372036854775807L) {
        return null;
      }
    }
    // Scans from the window's first period while the next period starts at or before the target
    // and the current one does not start exactly at it. Example with starts of 0, 5000 and 9000
    // and a target of 7000: the second start (5000) is at or before the target, so the scan
    // advances; the third (9000) is after it, so the scan stops on the second period.
    int periodIndex = window.firstPeriodIndex;
    getPeriod(periodIndex, period, false);
    while (periodIndex < window.lastPeriodIndex
            && period.positionInWindowUs != windowPositionUs
            && getPeriod(periodIndex + 1, period, false).positionInWindowUs <= windowPositionUs) {
      periodIndex++;
    }
    // Fetched again because the last loop test may have left the following period's data in the
    // object, and uid is read below.
    getPeriod(periodIndex, period, true);
    // Clamped to 0 through duration-1 when the duration is known, otherwise only to at least 0.
    // Example: target 7000, start 5000, duration 1500 gives 2000, clamped to 1499.
    long periodPositionUs = windowPositionUs - period.positionInWindowUs;
    long periodDurationUs = period.durationUs;
    if (periodDurationUs != -9223372036854775807L) {
      periodPositionUs = Math.min(periodPositionUs, periodDurationUs - 1);
    }
    periodPositionUs = Math.max(0, periodPositionUs);
    return Pair.create(Objects.requireNonNull(period.uid), periodPositionUs);
  }

  public final int getNextPeriodIndex(
          int periodIndex, TimelinePeriod period, TimelineWindow window, int repeatMode, boolean shuffleModeEnabled) {
    // Example: window 0 holds periods 0 and 1, window 1 holds periods 2 and 3. From period 0 the
    // result is 1. From period 1, the last period of window 0, the repeat mode picks the next
    // window and its first period, 2, is returned; if there is no next window the result is -1.
    int windowIndex = getPeriod(periodIndex, period, false).windowIndex;
    if (getWindow(windowIndex, window, 0L).lastPeriodIndex == periodIndex) {
      int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      if (nextWindowIndex == -1) {
        return -1;
      }
      return getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
    }
    return periodIndex + 1;
  }
}
