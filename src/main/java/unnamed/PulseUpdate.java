package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Scales a view between its original scale and the pulse's target as the animation's fraction
 * runs from 0 to 1 (and back, when the animation reverses).
 */
public final class PulseUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final float originalScale;
    public final float targetScale;

    public PulseUpdate(View view, float originalScale, float targetScale) {
        this.view = view;
        this.originalScale = originalScale;
        this.targetScale = targetScale;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        float scale = originalScale + (targetScale - originalScale) * fraction;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
