/*
 * Error value for an atom whose declared size is below its minimum header size, holding the atom
 * type, size and minimum; a second variant carries none of these fields, and kind records which
 * constructor built the object so toString can pick its form.
 */
package unnamed;

public final class AtomSizeError implements EmptyMarker {
    public final int kind;
    public int type;
    public long size;
    public int minHeaderSize;

    public AtomSizeError(int type, int minHeaderSize, long size) {
        super();
        this.kind = 0;
        this.type = type;
        this.size = size;
        this.minHeaderSize = minHeaderSize;
    }

    public AtomSizeError() {
        super();
        this.kind = 1;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return StringFormatter.finish(new StringBuilder("AtomSizeTooSmall{type=")
                        .append(AtomTypes.toText(this.type)).append(", size=").append(this.size)
                        .append(", minHeaderSize="), this.minHeaderSize, "}");
            default:
                // Kind 1 objects fall back to Object's default text.
                return super.toString();
        }
    }
}
