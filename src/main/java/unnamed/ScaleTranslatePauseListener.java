package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Scales and moves a guide row's channel logo with its animator's fraction, the animated form of
 * the scale and translation that ProgramRowHolder.animateExpand sets without animation.
 */
public final class ScaleTranslatePauseListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startScale;
    public final float endScale;
    public final float startTranslationY;
    public final float endTranslationY;
    public final ProgramRowHolder holder;

    public ScaleTranslatePauseListener(float startScale, float endScale, float startTranslationY,
            float endTranslationY, ProgramRowHolder holder) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.startTranslationY = startTranslationY;
        this.endTranslationY = endTranslationY;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        View logo = holder.binding.channelIcon;
        float scale = startScale + (endScale - startScale) * fraction;
        logo.setScaleX(scale);
        logo.setScaleY(scale);
        logo.setTranslationY(startTranslationY + (endTranslationY - startTranslationY) * fraction);
    }
}
