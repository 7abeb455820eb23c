/*
 * Holds a Room database alongside a TableInsertionAdapter that is created with the argument 6
 * whenever a bundle is built.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class ConfigBundle {

    public final RoomDatabase database;
    public final TableInsertionAdapter pool;

    public ConfigBundle(RoomDatabase database) {
        this.database = database;
        this.pool = new TableInsertionAdapter(6);
    }
}
