/*
 * Runs one of four single-row SQL statements against tvg_programs or tvg_sources, keyed by
 * sourceId and picked by queryIndex. invoke receives the database and a continuation. It calls
 * create to build a fresh copy with the database set, then runs invokeSuspend on that copy. Each
 * read branch returns the selected text column, or null when no row matches or the column is NULL.
 * The delete branch returns UnitValue.INSTANCE. In every branch the prepared statement is closed
 * in a finally block, whether the query succeeds or throws.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SourceQueryLambda extends BaseItem implements SuspendFunction2 {
    /**
     * Set only by create; an instance built directly through the constructor has it null, so
     * invokeSuspend must run on a copy made by create.
     */
    public Object database;
    public final int queryIndex; // 0=getProgramName, 1=deleteSource, 2=getSourceName, 3=getSourceUrl
    public final long sourceId;

    public SourceQueryLambda(final long id, final Continuation emitter, int queryIndex) {
        super(2, emitter);
        this.queryIndex = queryIndex;
        this.sourceId = id;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        return switch (queryIndex) {
            // A new copy per call keeps the database from being stored on this shared instance.
            case 0 -> ((SourceQueryLambda) create((Continuation) p2, (AppDatabase) p1)).invokeSuspend(UnitValue.INSTANCE);
            // The delete's result is discarded and UnitValue.INSTANCE is returned instead.
            case 1 -> { ((SourceQueryLambda) create((Continuation) p2, (AppDatabase) p1)).invokeSuspend(UnitValue.INSTANCE); yield UnitValue.INSTANCE; }
            case 2 -> ((SourceQueryLambda) create((Continuation) p2, (AppDatabase) p1)).invokeSuspend(UnitValue.INSTANCE);
            default -> ((SourceQueryLambda) create((Continuation) p2, (AppDatabase) p1)).invokeSuspend(UnitValue.INSTANCE);
        };
    }

    @Override
    public final Continuation create(final Continuation emitter, final Object database) {
        // Copies keep sourceId and queryIndex; any index outside 0 to 2 becomes 3, which selects
        // the URL query.
        return switch (queryIndex) {
            case 0 -> { SourceQueryLambda lambda = new SourceQueryLambda(sourceId, emitter, 0); lambda.database = database; yield lambda; }
            case 1 -> { SourceQueryLambda lambda = new SourceQueryLambda(sourceId, emitter, 1); lambda.database = database; yield lambda; }
            case 2 -> { SourceQueryLambda lambda = new SourceQueryLambda(sourceId, emitter, 2); lambda.database = database; yield lambda; }
            default -> { SourceQueryLambda lambda = new SourceQueryLambda(sourceId, emitter, 3); lambda.database = database; yield lambda; }
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            return switch (queryIndex) {
                case 0 -> { // getProgramName
                    ResultChecks.throwOnFailure(obj);
                    AppDatabase appDatabase = (AppDatabase) this.database;
                    String string = "SELECT title FROM tvg_programs WHERE id == ?";
                    SqlStatement prepare = appDatabase.prepare(string);
                    try {
                        prepare.bindLong(sourceId, 1);
                        String s;
                        // A missing row and a NULL title both give null, so for an id with no
                        // program the caller cannot tell which case happened.
                        if (prepare.moveToNext()) {
                            boolean b = prepare.isNull(0);
                            if (b) {
                                s = null;
                            } else {
                                s = prepare.getString(0);
                            }
                        } else {
                            s = null;
                        }
                        // The yielded value is fixed before the finally block closes the
                        // statement.
                        yield s;
                    } finally {
                        prepare.close();
                    }
                }
                case 1 -> { // deleteSource
                    ResultChecks.throwOnFailure(obj);
                    AppDatabase appDatabase = (AppDatabase) this.database;
                    String string = "DELETE FROM tvg_sources WHERE id == ?";
                    SqlStatement prepare = appDatabase.prepare(string);
                    try {
                        prepare.bindLong(sourceId, 1);
                        // Stepping executes the DELETE; no row is read, and an id with no match
                        // deletes nothing yet still yields UnitValue.INSTANCE.
                        prepare.moveToNext();
                    } finally {
                        prepare.close();
                    }
                    yield UnitValue.INSTANCE;
                }
                case 2 -> { // getSourceName
                    ResultChecks.throwOnFailure(obj);
                    AppDatabase appDatabase = (AppDatabase) this.database;
                    String string = "SELECT name FROM tvg_sources WHERE id == ?";
                    SqlStatement prepare = appDatabase.prepare(string);
                    try {
                        prepare.bindLong(sourceId, 1);
                        String s;
                        // Same null rule as the title lookup: no matching source or a NULL name
                        // both yield null.
                        if (prepare.moveToNext()) {
                            boolean b = prepare.isNull(0);
                            if (b) {
                                s = null;
                            } else {
                                s = prepare.getString(0);
                            }
                        } else {
                            s = null;
                        }
                        yield s;
                    } finally {
                        prepare.close();
                    }
                }
                default -> { // getSourceUrl
                    ResultChecks.throwOnFailure(obj);
                    AppDatabase appDatabase = (AppDatabase) this.database;
                    String string = "SELECT url FROM tvg_sources WHERE id == ?";
                    SqlStatement prepare = appDatabase.prepare(string);
                    try {
                        prepare.bindLong(sourceId, 1);
                        String s;
                        // A source with a NULL url is indistinguishable here from a source id that
                        // does not exist.
                        if (prepare.moveToNext()) {
                            boolean b = prepare.isNull(0);
                            if (b) {
                                s = null;
                            } else {
                                s = prepare.getString(0);
                            }
                        } else {
                            s = null;
                        }
                        yield s;
                    } finally {
                        prepare.close();
                    }
                }
            };
        } catch (final Throwable t) {
            // Any failure, including database errors, propagates unchanged rather than wrapped in
            // another exception type.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t) so the compiler accepts the branch as ending.
        throw (T) thrown;
    }
}
