/*
 * Single-method contract that reduces a float rectangle to one float measure.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
    float measure(RectF rectF);
}
