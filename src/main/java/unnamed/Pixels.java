/*
 * A fixed length in pixels for RectMeasurer. measure ignores the rectangle and returns the stored
 * value, and equality, hashing and the "12.5px" text form all depend on that one float.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class Pixels implements RectMeasurer {
    public final float pixels;

    public Pixels(float f) {
        this.pixels = f;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pixels)) {
            return false;
        }
        // Compared with ==, so 0.0 and -0.0 count as equal and NaN never equals NaN.
        return this.pixels == ((Pixels) obj).pixels;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.pixels)});
    }

    @Override // unnamed.RectMeasurer
    public final float measure(RectF rectF) {
        return this.pixels;
    }

    public final String toString() {
        return this.pixels + "px";
    }
}
