package unnamed;

import android.animation.ValueAnimator;

/**
 * Grows or shrinks a guide row's height with its animator's fraction, the animated form of the
 * setSize call that ProgramRowHolder.animateExpand makes without animation.
 */
public final class HeightPauseListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startHeight;
    public final int endHeight;
    public final ProgramRowHolder holder;

    public HeightPauseListener(int startHeight, int endHeight, ProgramRowHolder holder) {
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        // Only the height changes (mask 1 leaves the width alone); fraction 1 lands on endHeight.
        int height = startHeight + MathUtils.round((endHeight - startHeight) * fraction);
        ViewUtilsKt.setSize(holder.itemView, null, height, 1);
    }
}
