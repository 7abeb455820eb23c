package unnamed;

import androidx.room.RoomDatabase;

public final class Evaluator {

    public final RoomDatabase engine;
    public final TableInsertionAdapter helper;

    public Evaluator(RoomDatabase cacheOwner) {
        this.engine = cacheOwner;
        // Passes this evaluator to the helper, together with the code 21.
        this.helper = new TableInsertionAdapter(21, this);
    }

    // Evaluate query with given item and return result
    public final Object evaluate(String str, BaseItem baseItem) {
        // A new Query is built on every call, while engine is shared between calls.
        return QueryRunner.execute(baseItem, new Query(str, null, 4),
                this.engine, true, false);
    }
}
