package unnamed;

/**
 * Always passes 2 to BaseEntity alongside the tag, and keeps the slice as given.
 */
public final class TypedSlot extends BaseEntity {
    public final ByteSlice slice;

    public TypedSlot(int tag, ByteSlice slice) {
        super(tag, 2);
        this.slice = slice;
    }
}
