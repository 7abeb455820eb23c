package unnamed;

/**
 * A jump of the TV guide's time menu (ChannelPageAdapter): its text and the action the guide's
 * handleAction takes for it (300 the loaded time, 301/302 a day back/on, 303/304 half an hour
 * back/on, any other a number of days from the loaded time).
 */
public final class TimelineEntry {
    public final CharSequence text;
    public final int index;

    public TimelineEntry(CharSequence text, int index) {
        this.text = text;
        this.index = index;
    }
}
