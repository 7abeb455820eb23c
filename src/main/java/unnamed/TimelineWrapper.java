package unnamed;

public final class TimelineWrapper extends BaseTimeline {

    public TimelineWrapper(Timeline t) {
        // Only hands the timeline to BaseTimeline; it declares no members of its own.
        super(t);
    }
}
