/*
 * SlotBase created with 6, which also carries a duration in milliseconds and an index starting at
 * zero.
 */
package unnamed;

public final class TimedSlot extends SlotBase {
    public int durationMs;
    public int index;

    public TimedSlot(int id, int durationMs) {
        super(id, 6);
        this.durationMs = durationMs;
        this.index = 0;
    }
}
