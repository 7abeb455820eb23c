package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class TimelineWrapper extends ForwardingTimeline {

    public TimelineWrapper(Timeline t) {
        // Only hands the timeline to ForwardingTimeline; it declares no members of its own.
        super(t);
    }
}
