/*
 * Wraps another Timeline2 and forwards each call to it, so the wrapper reports the same windows,
 * periods and navigation order as the wrapped timeline. Window and period counts and first, last,
 * next and previous window lookups are final here, so subclasses can only change getWindow,
 * getPeriod, getIndexOfPeriod and getUidOfPeriod. Inherited equals, hashCode and getPeriodByUid
 * then run against those overrides.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline2 {

	/**
	 * Set once in the constructor; every overridden method reads this same instance.
	 */
	public final Timeline2 timeline;

	public ForwardingTimeline(Timeline2 timeline) {
		this.timeline = timeline;
	}

	@Override
	public int getIndexOfPeriod(Object uid) {
		return this.timeline.getIndexOfPeriod(uid);
	}

	@Override
	public final int getPeriodCount() {
		return this.timeline.getPeriodCount();
	}

	/**
	 * Final, together with first, next and previous, so repeat and shuffle navigation always
	 * follows the wrapped timeline's order.
	 */
	@Override
	public final int getLastWindowIndex(boolean shuffle) {
		return this.timeline.getLastWindowIndex(shuffle);
	}

	@Override
	public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
		return this.timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
	}

	@Override
	public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
		return this.timeline.getNextWindowIndex(windowIndex, repeatMode, shuffle);
	}

	@Override
	public final int getWindowCount() {
		return this.timeline.getWindowCount();
	}

	@Override
	public Object getUidOfPeriod(int periodIndex) {
		return this.timeline.getUidOfPeriod(periodIndex);
	}

	@Override
	public final int getFirstWindowIndex(boolean shuffle) {
		return this.timeline.getFirstWindowIndex(shuffle);
	}

	@Override
	public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle) {
		return this.timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffle);
	}

	@Override
	public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
		return this.timeline.getPeriod(periodIndex, period, setIds);
	}
}
