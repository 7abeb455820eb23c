package unnamed;

/**
 * A slot with its id and the type code its subclass gives ({@link TimedSlot} gives 6).
 */
public abstract class SlotBase {
    public final int id;
    public final int type;

    public SlotBase(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
