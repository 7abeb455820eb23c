/*
 * Coroutine body that runs one of three SQL writes on an AppDatabase, chosen by $r8$classId.
 * Variant 0 sets movies.last_turn_on_time, variant 1 deletes a playlist TVG source assignment, and
 * any other value appends an assignment with the next priority. create copies the captured id and
 * nullable source id into a fresh instance and puts the receiver in L$0. invoke runs that copy's
 * invokeSuspend at once, so the statement is prepared, stepped and closed before it returns.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PlaylistTvgSourceQuery extends SuspendLambdaBase implements Function2 {
    public Object L$0;
    /**
     * 0 selects the update, 1 the delete, and any other value the insert.
     */
    public final int $r8$classId;
    public final long $summaryText;
    public final Long $tvgSourceId;

    /**
     * This constructor always builds variant 0; the other variants use the four-argument
     * constructor.
     */
    public PlaylistTvgSourceQuery(Long l, long j, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = 0;
        this.$tvgSourceId = l;
        this.$summaryText = j;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.$r8$classId) {
            case 0:
                PlaylistTvgSourceQuery playlistTvgSourceQuery = new PlaylistTvgSourceQuery(this.$tvgSourceId, this.$summaryText, continuation);
                // L$0 holds the receiver, which invokeSuspend casts back to AppDatabase.
                playlistTvgSourceQuery.L$0 = obj;
                return playlistTvgSourceQuery;
            case 1:
                // The variant constructor takes the id before the continuation and the nullable
                // Long last.
                PlaylistTvgSourceQuery playlistTvgSourceQuery2 = new PlaylistTvgSourceQuery(1, this.$summaryText, continuation, this.$tvgSourceId);
                playlistTvgSourceQuery2.L$0 = obj;
                return playlistTvgSourceQuery2;
            default:
                PlaylistTvgSourceQuery playlistTvgSourceQuery3 = new PlaylistTvgSourceQuery(2, this.$summaryText, continuation, this.$tvgSourceId);
                playlistTvgSourceQuery3.L$0 = obj;
                return playlistTvgSourceQuery3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        AppDatabase readerLiteImpl = (AppDatabase) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.$r8$classId) {
            case 0:
                ((PlaylistTvgSourceQuery) create(continuation, readerLiteImpl)).invokeSuspend(unit);
                return unit;
            case 1:
                ((PlaylistTvgSourceQuery) create(continuation, readerLiteImpl)).invokeSuspend(unit);
                return unit;
            default:
                ((PlaylistTvgSourceQuery) create(continuation, readerLiteImpl)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.$r8$classId;
            Unit unit = Unit.INSTANCE;
            Long l = this.$tvgSourceId;
            long j = this.$summaryText;
            AppDatabase readerLiteImpl = (AppDatabase) this.L$0;
            switch (i) {
                case 0:
                    // obj is Unit when the call comes from invoke, so this only throws when a
                    // failure result is passed in.
                    ResultKt.throwOnFailure(obj);
                    SqlStatement prepare = readerLiteImpl.prepare("UPDATE movies SET last_turn_on_time = ? WHERE id == ?");
                    try {
                        // A null source id binds SQL NULL, which clears last_turn_on_time for the
                        // row.
                        if (l == null) {
                            prepare.bindNull(1);
                        } else {
                            // bindLong takes the value first and the 1-based parameter index
                            // second.
                            prepare.bindLong(l.longValue(), 1);
                        }
                        prepare.bindLong(j, 2);
                        prepare.step();
                    } finally {
                        // The statement is closed even when step throws.
                        prepare.close();
                    }
                    return unit;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    // IS, not ==, lets a null tvg_source_id match rows whose column is NULL; ==
                    // with NULL never matches.
                    SqlStatement prepare2 = readerLiteImpl.prepare("\n        DELETE FROM playlist_tvg_source_assignments\n        WHERE playlist_id == ? AND tvg_source_id IS ?\n        ");
                    try {
                        prepare2.bindLong(j, 1);
                        if (l == null) {
                            prepare2.bindNull(2);
                        } else {
                            prepare2.bindLong(l.longValue(), 2);
                        }
                        prepare2.step();
                    } finally {
                        prepare2.close();
                    }
                    return unit;
                default:
                    ResultKt.throwOnFailure(obj);
                    // The same playlist id is bound to parameters 1 and 3. Existing priorities 0
                    // and 1 give MAX 1, so the new row gets 2; with no rows, MAX is NULL, IFNULL
                    // gives -1, and the new row gets 0.
                    SqlStatement prepare3 = readerLiteImpl.prepare("\n        INSERT INTO playlist_tvg_source_assignments (playlist_id, tvg_source_id, priority)\n        SELECT ?, ?, IFNULL(MAX(priority), -1) + 1\n            FROM playlist_tvg_source_assignments\n            WHERE playlist_id == ?\n        ");
                    try {
                        prepare3.bindLong(j, 1);
                        if (l == null) {
                            prepare3.bindNull(2);
                        } else {
                            prepare3.bindLong(l.longValue(), 2);
                        }
                        prepare3.bindLong(j, 3);
                        prepare3.step();
                    } finally {
                        prepare3.close();
                    }
                    return unit;
            }
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw never completes; it only satisfies the
            // compiler.
            throw sneakyThrow(th);
        }
    }

    public PlaylistTvgSourceQuery(int i, long j, Continuation continuation, Long l) {
        super(2, continuation);
        this.$r8$classId = i;
        this.$summaryText = j;
        this.$tvgSourceId = l;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, passes through
        // unwrapped.
        throw (T) thrown;
    }
}
