package unnamed;

/**
 * Holds the uid of the one period of a placeholder timeline, which stands in for a media item
 * until its real timeline is known. Periods are matched to it by reference.
 */
public final class PlaceholderTimeline {
    public static final Object placeholderUid = new Object();

    private PlaceholderTimeline() {
    }
}
