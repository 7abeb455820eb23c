/*
 * Tagged entity holding a ParsableByteArray slice; the base class receives the tag and 2.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class TypedSlot extends BaseEntity {
    public final ParsableByteArray slice;

    public TypedSlot(int tag, ParsableByteArray slice) {
        super(tag, 2);
        this.slice = slice;
    }
}
