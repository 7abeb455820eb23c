/*
 * Holds a RoomDatabase together with one insertion adapter and one update adapter. Each adapter is
 * built with its own fixed integer code.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class ComponentRegistry {
    public final RoomDatabase context;
    public final TableInsertionAdapter store;
    public final SwitchingUpdateAdapter queue;

    public ComponentRegistry(RoomDatabase context) {
        this.context = context;
        this.store = new TableInsertionAdapter(19);
        this.queue = new SwitchingUpdateAdapter(21);
    }
}
