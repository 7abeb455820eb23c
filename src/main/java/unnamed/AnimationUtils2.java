package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimationUtils2 {

    static {
        new LinearInterpolator();
        new InterpolatorWrapper(InterpolatorWrapper.MODE_1);
        new InterpolatorWrapper(InterpolatorWrapper.MODE_2);
        new InterpolatorWrapper(InterpolatorWrapper.MODE_3);
        new DecelerateInterpolator();
    }

    /**
     * Partially interpolates between {@code start} and {@code end} in the range {@code
     * rangeApply1} to {@code rangeApply2} at point {@code at}. More specifically, when {@code at} is
     * less than or equal to {@code rangeApply1} then {@code start} is returned but when {@code at} is
     * more than or equal to {@code rangeApply2} then {@code end} is returned. If {@code at} lies
     * between {@code rangeApply1} and {@code rangeApply2} then a linear interpolation between {@code
     * start} and {@code end} is returned based on where {@code at} lies in between {@code
     * rangeApply1} and {@code rangeApply2}.
     *
     * @param start       the start of the interpolation range
     * @param end         the end of the interpolation range
     * @param rangeApply1 the start of the range to apply the interpolation over
     * @param rangeApply2 the end of the range to apply the interpolation over
     * @param at          the value to calculate as between {@code start} and {@code end}
     * @return {@code at} between {@code start} and {@code end}
     */
    public static float lerp(float start, float end, float rangeApply1, float rangeApply2, float at) {
        // Both bounds are inclusive. For NaN, neither test passes and the formula returns NaN.
        if (at <= rangeApply1) {
            return start;
        } else if (at >= rangeApply2) {
            return end;
        } else {
            // Reached only when rangeApply1 < at < rangeApply2, so the divisor is never zero, even
            // for an empty or inverted range. For example, start 0, end 10, range 2 to 6, at 3
            // gives 10 * (1 / 4) = 2.5.
            return (end - start) * ((at - rangeApply1) / (rangeApply2 - rangeApply1)) + start;
        }
    }
}
