package unnamed;

/**
 * One playlist in the playlists settings list (CategorySyncViewModel.categoriesFlow): its id and
 * title, whether it is enabled (selected), its channel count and two counts for the summary, the
 * channel groups and the movies and series; a movies-and-series playlist (useAlt) shows its movie
 * and series categories and items instead (altFirst, altSecond).
 */
public final class PlaylistEntry {
    public final long id;
    public final String title;
    public final boolean selected;
    public final int count;
    public final boolean useAlt;
    public final Integer first;
    public final Integer second;
    public final Integer altFirst;
    public final Integer altSecond;

    public PlaylistEntry(long id, String title, boolean selected, int count, boolean useAlt,
                         Integer first, Integer second, Integer altFirst, Integer altSecond) {
        this.id = id;
        this.title = title;
        this.selected = selected;
        this.count = count;
        this.useAlt = useAlt;
        this.first = first;
        this.second = second;
        this.altFirst = altFirst;
        this.altSecond = altSecond;
    }
}
