package unnamed;

import androidx.room.RoomDatabase;

/**
 * Pairs a Room database with a TableInsertionAdapter built here with argument 11, so each holder
 * owns a separate adapter instance.
 */
public final class ScopeHolder {
    public final RoomDatabase factory;
    public final TableInsertionAdapter cache;

    public ScopeHolder(RoomDatabase factory) {
        this.factory = factory;
        this.cache = new TableInsertionAdapter(11);
    }
}
