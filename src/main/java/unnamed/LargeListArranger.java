package unnamed;

/**
 * The text row that ends the all-channels list once it holds 10000 channels, the most its queries
 * read (their LIMIT 10000): LoadBlock adds it after the channels, and the channel list draws any
 * row that isn't a channel as a text row (MediaListAdapter), as the movie grid shows its cap.
 */
public final class LargeListArranger implements ChannelListItem {
    public static final LargeListArranger INSTANCE = new LargeListArranger();

    private LargeListArranger() {
    }
}
