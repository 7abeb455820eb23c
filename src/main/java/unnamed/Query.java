package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda that runs a query taking one text argument on the database handed to create.
 * Kind 4 is the guide sources' lookup by name (Evaluator.evaluate, which ChannelSyncTask calls as
 * findIdByName): the id of the tvg_sources row of that name, or null when there is none. Kinds 0
 * and 3 are the search screen's full-text searches of the movies and series (VodCategoriesLoader):
 * the text is a MATCH expression of their names' index, and the rows come as the movie and series
 * lists read them (CacheEntry, SeriesForList), of enabled playlists and visible categories.
 */
public final class Query extends BaseItem implements SuspendFunction2 {

    /** Set by create; invokeSuspend reads it as the AppDatabase connection. */
    public Object database;

    public final String text;

    public final int kind;

    public Query(String text, Continuation completion, int kind) {
        super(2, completion);
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppDatabase db = (AppDatabase) this.database;
        if (kind == 0 || kind == 3) {
            return search(db, kind == 0);
        }
        if (kind != 4) {
            throw new IllegalStateException("Query kind " + kind + " is not written yet");
        }
        SqlStatement statement = db.compileStatement("SELECT id FROM tvg_sources WHERE name == ? LIMIT 1");
        try {
            statement.bindString(1, text);
            return statement.moveToNext() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
        } finally {
            statement.close();
        }
    }

    private static final String SEARCH_MOVIES = "SELECT m.id, m.playlist_id, p.name, p.position, m.category_id, m.xc_id, m.stalker_id,"
            + " NULL, m.name, length(m.image), m.rating, m.added_time, c.position_in_playlist, m.position_in_category, m.is_favorite"
            + " FROM movies m INNER JOIN playlists p ON m.playlist_id == p.id INNER JOIN movies_fts ON m.id == movies_fts.docid"
            + " LEFT OUTER JOIN movie_categories c ON m.category_id == c.id"
            + " WHERE p.is_enabled == 1 AND m.deleted_time IS NULL AND c.deleted_time IS NULL AND IFNULL(c.is_visible, 1) == 1"
            + " AND movies_fts MATCH ? ORDER BY p.position, m.name LIMIT 10000";

    private static final String SEARCH_SERIES = "SELECT s.id, s.playlist_id, p.name, p.position, s.category_id, s.xc_id, s.stalker_id,"
            + " c.stalker_type, s.name, length(s.image), s.rating, s.last_modified_time, c.position_in_playlist, s.position_in_category, s.is_favorite"
            + " FROM series s INNER JOIN playlists p ON s.playlist_id == p.id INNER JOIN series_fts ON s.id == series_fts.docid"
            + " LEFT OUTER JOIN series_categories c ON s.category_id == c.id"
            + " WHERE p.is_enabled == 1 AND s.deleted_time IS NULL AND c.deleted_time IS NULL AND IFNULL(c.is_visible, 1) == 1"
            + " AND series_fts MATCH ? ORDER BY p.position, s.name LIMIT 10000";

    /** The movies (kind 0) or series (kind 3) whose names match text, by playlist, then name (new SQL, the text as a parameter). */
    private Object search(AppDatabase db, boolean movies) {
        SqlStatement statement = db.compileStatement(movies ? SEARCH_MOVIES : SEARCH_SERIES);
        java.util.ArrayList<Object> rows = new java.util.ArrayList<>();
        try {
            statement.bindString(1, text);
            while (statement.moveToNext()) {
                Integer playlistPosition = statement.isNull(3) ? null : (int) statement.getLong(3);
                Long categoryId = statement.isNull(4) ? null : statement.getLong(4);
                Integer xcId = statement.isNull(5) ? null : (int) statement.getLong(5);
                Long stalkerId = statement.isNull(6) ? null : statement.getLong(6);
                Integer imageLength = statement.isNull(9) ? null : (int) statement.getLong(9);
                Float rating = statement.isNull(10) ? null : (float) statement.getDouble(10);
                Long time = statement.isNull(11) ? null : statement.getLong(11);
                Integer categoryPosition = statement.isNull(12) ? null : (int) statement.getLong(12);
                Integer position = statement.isNull(13) ? null : (int) statement.getLong(13);
                Boolean favorite = statement.isNull(14) ? null : statement.getLong(14) != 0;
                rows.add(movies
                        ? new CacheEntry(statement.getLong(0), statement.getLong(1), statement.getString(2), playlistPosition, categoryId, xcId,
                                stalkerId, statement.getString(8), imageLength, null, rating, time, categoryPosition, position, favorite)
                        : new SeriesForList(statement.getLong(0), statement.getLong(1), statement.getString(2), playlistPosition, categoryId, xcId,
                                stalkerId, statement.isNull(7) ? null : statement.getString(7), statement.getString(8), imageLength, null, rating, time,
                                categoryPosition, position, favorite));
            }
        } finally {
            statement.close();
        }
        return rows;
    }

    /** p1 is the database and p2 the completion; a fresh copy runs once with the unit value. */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((Query) create((Continuation) p2, p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        Query query = new Query(text, completion, kind);
        query.database = value;
        return query;
    }
}
