package unnamed;

/**
 * The item a PlaybackSession is on; the session only keeps it.
 */
public final class PlaybackItem {
}
