/*
 * Runs a one-shot layout animation on a PlayerHostFragment. It captures the bounds of the
 * binding's reference view, hides the other players and raises playersLayout, then drives a
 * ValueAnimator from 0 to 1. AnimatedLayoutUpdater does the per-frame work from the start and
 * target positions and sizes. RevealEndListener receives the reverse and fullscreen flags for the
 * end of the run. Every input is fixed in the constructor, so repeated runs replay the same
 * transition.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

public final class ViewRevealRunnable implements Runnable {
    public final View view;
    public final PlayerHostFragment owner;
    public final boolean animate;
    public final int widthThreshold;
    public final View anchorView;
    public final int anchorOffset;
    public final int startX;
    public final int startY;
    public final boolean reverse;
    public final boolean fullscreen;
    public ViewRevealRunnable(View view, PlayerHostFragment playerHostFragment, boolean animate, int widthThreshold, View anchorView, int anchorOffset, int startX, int startY, boolean reverse, boolean fullscreen) {
        this.view = view;
        this.owner = playerHostFragment;
        this.animate = animate;
        this.widthThreshold = widthThreshold;
        this.anchorView = anchorView;
        this.anchorOffset = anchorOffset;
        this.startX = startX;
        this.startY = startY;
        this.reverse = reverse;
        this.fullscreen = fullscreen;
    }

    @Override
    public final void run() {
        ChainSlot[] chainSlotArr = PlayerHostFragment.delegatedProperties;
        PlayerHostFragment playerHostFragment = this.owner;
        // Bounds are read when run executes rather than at construction, so they reflect the
        // reference view's layout at that moment; a view not yet laid out reports zeros.
        int left = playerHostFragment.getBinding().referenceView.getLeft();
        int top = playerHostFragment.getBinding().referenceView.getTop();
        int width = playerHostFragment.getBinding().referenceView.getWidth();
        int height = playerHostFragment.getBinding().referenceView.getHeight();
        playerHostFragment.setOtherPlayersVisible(false);
        // Elevation is raised before the animator starts, so the players layout is drawn above its
        // siblings for the whole move.
        playerHostFragment.getBinding().playersLayout.setElevation(ViewUtilsKt.getDimenFloatFromHost(4, playerHostFragment));
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator((TimeInterpolator) ViewUtilsKt.progressInterpolator.getValue());
        // wide views get a longer animation
        animator.setDuration(!this.animate ? 0L : width > this.widthThreshold ? 450L : 350L);
        animator.addListener(new ConditionalAnimatorListener(1));
        // Listeners are added in this order, so on each lifecycle event
        // ConditionalAnimatorListener is notified before RevealEndListener.
        animator.addUpdateListener(new AnimatedLayoutUpdater(this.anchorView, playerHostFragment, this.widthThreshold, width, this.anchorOffset, height, this.startX, left, this.startY, top));
        animator.addListener(new RevealEndListener(playerHostFragment, this.reverse, this.fullscreen));
        animator.start();
    }
}
