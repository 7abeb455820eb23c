/*
 * Immutable four-sided inset value that converts to and from the platform Insets type through
 * helper classes. of returns the shared ZERO instance when all four sides are 0, and nonzero
 * values get a new object each time. Compare with equals, not ==.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {

    public static final InsetsCompat ZERO = new InsetsCompat(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments go in the order left, top, right, bottom, the same order that of and toString use.
     */
    public InsetsCompat(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    public static InsetsCompat from(Insets insets) {
        return of(DispatchingHelper.getLeft(insets), DispatchingHelper.getTop(insets),
                DispatchingHelper.getRight(insets), DispatchingHelper.getBottom(insets));
    }

    public static InsetsCompat of(int i, int i2, int i3, int i4) {
        return (i == 0 && i2 == 0 && i3 == 0 && i4 == 0) ? ZERO : new InsetsCompat(i, i2, i3, i4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InsetsCompat.class != obj.getClass()) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        return this.bottom == insetsCompat.bottom && this.left == insetsCompat.left && this.right == insetsCompat.right && this.top == insetsCompat.top;
    }

    @Override
    public final int hashCode() {
        // Folds the sides in left, top, right, bottom order with factor 31. For (1, 2, 3, 4) this
        // gives 33, then 1026, then 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }

    public final Insets toPlatformInsets() {
        int i = this.right;
        int i2 = this.bottom;
        return ContextCompatHelper.createInsets(this.left, this.top, i, i2);
    }
}
