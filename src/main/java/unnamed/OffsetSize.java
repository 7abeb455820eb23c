/*
 * Measures a rectangle as another RectMeasurer's result plus a fixed offset, floored at zero. The
 * constructor flattens nested OffsetSize delegates by summing offsets, so OffsetSize(2,
 * OffsetSize(3, m)) stores m with offset 5. Equality and hashing compare that flattened pair.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetSize implements RectMeasurer {

    public final RectMeasurer delegate;
    public final float offset;

    public OffsetSize(float offset, RectMeasurer delegate) {
        while (delegate instanceof OffsetSize) {
            offset += ((OffsetSize) delegate).offset;
            delegate = ((OffsetSize) delegate).delegate;
        }
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final float measure(RectF bounds) {
        // Clamping applies once, to the summed result: a delegate measure of 1 with offset -3
        // gives 0.
        return Math.max(0.0F, delegate.measure(bounds) + offset);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OffsetSize)) {
            return false;
        }
        OffsetSize eTag = (OffsetSize) o;
        return delegate.equals(eTag.delegate) && offset == eTag.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{delegate, offset});
    }
}
