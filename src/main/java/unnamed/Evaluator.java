package unnamed;

import androidx.room.RoomDatabase;

public final class Evaluator {

    public final RoomDatabase engine;
    public final TableInsertionAdapter helper;
    /** The same database, under the names the sync tasks read it by. */
    public final RoomDatabase db;
    public final RoomDatabase database;

    public Evaluator(RoomDatabase cacheOwner) {
        this.engine = cacheOwner;
        this.db = cacheOwner;
        this.database = cacheOwner;
        // Passes this evaluator to the helper, together with the code 21.
        this.helper = new TableInsertionAdapter(21, this);
    }

    // Evaluate query with given item and return result
    public final Object evaluate(String str, BaseItem baseItem) {
        // A new Query is built on every call, while engine is shared between calls.
        return QueryRunner.execute(baseItem, new Query(str, null, 4),
                this.engine, true, false);
    }

    /** {@link #evaluate}: the id of the guide source of that name, or null (ChannelSyncTask's name for it). */
    public final Object findIdByName(String name, BaseItem completion) {
        return evaluate(name, completion);
    }
}
