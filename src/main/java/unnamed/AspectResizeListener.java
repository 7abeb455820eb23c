/*
 * Resizes two views together on each frame of a value animation, moving width and height linearly
 * from fixed start sizes to fixed end sizes. The animator's current value is read as a Float
 * fraction, and both views get the same rounded size on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.media3.ui.AspectRatioFrameLayout;

public final class AspectResizeListener implements ValueAnimator.AnimatorUpdateListener {

    public final int startWidth;
    public final int endWidth;

    public final int startHeight;
    public final int endHeight;

    public final View primaryView;
    public final View secondaryView;

    public AspectResizeListener(int startWidth,
                                int endWidth,
                                int startHeight,
                                int endHeight,
                                View primaryView,
                                View secondaryView) {
        this.startWidth = startWidth;
        this.endWidth = endWidth;

        this.startHeight = startHeight;
        this.endHeight = endHeight;

        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The cast assumes the animator produces Float values; at 0 the views get the start size
        // and at 1 the end size.
        final float value = (Float) valueAnimator.getAnimatedValue();

        int width = startWidth;
        // Worked example: start 100, end 300 and value 0.25 give round(100 + 0.25 * 200) = 150. A
        // value outside 0..1 extrapolates past the end points by the same formula.
        width = Math.round(width + value * (endWidth - width));

        int height = startHeight;
        height = Math.round(height + value * (endHeight - height));

        ViewUtilsKt.setSize(primaryView, width, height);
        ViewUtilsKt.setSize(secondaryView, width, height);
    }
}
