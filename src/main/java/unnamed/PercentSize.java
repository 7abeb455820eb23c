/*
 * Measures a rectangle as a fixed fraction of its shorter side, with value equality and hashing on
 * that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentSize implements RectMeasurer {
    public final float percent;

    public PercentSize(float percent) {
        this.percent = percent;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentSize)) {
            return false;
        }
        PercentSize percentSize = (PercentSize)other;
        return this.percent == percentSize.percent;
    }

    public final int hashCode() {
        Object[] arrobject = new Object[]{Float.valueOf(this.percent)};
        return Arrays.hashCode(arrobject);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The fraction is scaled to a percentage and cast toward zero, so 0.125 prints as 12% and
        // 0.999 as 99%.
        int n = (int)(100.0f * this.percent);
        return Strings.concat(stringBuilder, n, "%");
    }

    /**
     * With percent 0.5 and a 200 by 100 rectangle the result is 0.5 * min(200, 100) = 50.
     */
    public final float measure(RectF rectF) {
        return this.percent * Math.min(rectF.width(), rectF.height());
    }
}
