package unnamed;

/**
 * One window of frame samples, linked from an {@link LruEntry} as its left or right side.
 */
public class SampleWindow {
}
