package unnamed;

/**
 * The owner of DatabaseRefreshTask's channel steps (types 0, 8 and 19 read its instance before they
 * run their nested step); nothing else of it is called from a file in the tree.
 */
public final class ItemRepository {
    public static final ItemRepository INSTANCE = new ItemRepository();

    private ItemRepository() {
    }

    /**
     * The record of recording id (its id and parent id), or null when no recording has it. Returns
     * COROUTINE_SUSPENDED or the record, as a suspend call from a state machine does.
     */
    public static Object findById(long id, Object completion) {
        kotlin.jvm.functions.Function2<Object, Object, Object> block = (db, c) -> {
            SqlStatement statement = ((AppDatabase) db).compileStatement("SELECT parent_id FROM recordings WHERE id == ?");
            try {
                statement.bindLong(id, 1);
                if (!statement.moveToNext()) {
                    return null;
                }
                return new ItemRecord(id, statement.isNull(0) ? null : Long.valueOf(statement.getLong(0)));
            } finally {
                statement.close();
            }
        };
        return QueryRunner.runQuery(completion, block,
                ar.zalvilin.core.data.database.TvPlayerDatabase.Companion.getInstance(), true, false);
    }
}
