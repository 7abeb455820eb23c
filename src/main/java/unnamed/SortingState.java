/*
 * Holds one shared instance with a channel queue and a mutable sort mode.
 */
package unnamed;

public final class SortingState {
    public static final SortingState INSTANCE = new SortingState();
    public final ChannelQueue entries = new ChannelQueue();
    public int sortMode;

}
