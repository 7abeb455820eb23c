package unnamed;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * One of the material motion curves, chosen by mode, so that the animation helpers can hold
 * them under a single type.
 */
public final class InterpolatorWrapper implements Interpolator {
    /** Fast out, slow in: the standard curve. */
    public static final int MODE_1 = 1;
    /** Fast out, linear in: for views that leave. */
    public static final int MODE_2 = 2;
    /** Linear out, slow in: for views that enter. */
    public static final int MODE_3 = 3;

    public final Interpolator curve;

    public InterpolatorWrapper(int mode) {
        this.curve = mode == MODE_1 ? new FastOutSlowInInterpolator()
                : mode == MODE_2 ? new FastOutLinearInInterpolator() : new LinearOutSlowInInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
