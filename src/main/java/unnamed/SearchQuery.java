package unnamed;

/**
 * A search the user ran, a row of search_queries, with the time it was last run.
 */
public final class SearchQuery {
    public final long id;
    public final long time;
    public final String query;

    public SearchQuery(long id, long time, String query) {
        this.id = id;
        this.time = time;
        this.query = query;
    }
}
