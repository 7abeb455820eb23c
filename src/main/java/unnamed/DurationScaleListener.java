package unnamed;

import android.animation.ValueAnimator;

/**
 * Told when the system's animator duration scale changes.
 */
public interface DurationScaleListener extends ValueAnimator.DurationScaleChangeListener {
}
