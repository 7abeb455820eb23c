package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambda that runs a query taking one text argument on the database handed to create.
 * Kind 4 is the guide sources' lookup by name (Evaluator.evaluate, which ChannelSyncTask calls as
 * findIdByName): the id of the tvg_sources row of that name, or null when there is none. The
 * full-text searches of the movie and series screens (kinds 0 and 3, VodCategoriesLoader) are
 * not written here yet.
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
        if (kind != 4) {
            throw new IllegalStateException("Query kind " + kind + " is not written yet");
        }
        AppDatabase db = (AppDatabase) this.database;
        SqlStatement statement = db.compileStatement("SELECT id FROM tvg_sources WHERE name == ? LIMIT 1");
        try {
            statement.bindString(1, text);
            return statement.moveToNext() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
        } finally {
            statement.close();
        }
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
