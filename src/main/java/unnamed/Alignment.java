package unnamed;

/**
 * The byte boundary a field of a packet starts on. align is the boundary less one, used as a mask.
 */
public enum Alignment {
    ONE(0),
    TWO(1),
    FOUR(3),
    EIGHT(7);

    public final byte align;

    Alignment(int align) {
        this.align = (byte) align;
    }
}
