/*
 * Mutable state made of an item list, a count that starts at 5, and start and end times that start
 * at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class ListState {
    public final ArrayList items;
    public int count;
    public long startTime;
    public long endTime;

    public ListState() {
        this.items = new ArrayList();
        this.count = 5;
        this.startTime = 0L;
        this.endTime = 0L;
    }
}
