/*
 * Listens to a row animation and, when it ends, clears the layout lock on the row holder's content
 * layout and on its info overlay root, provided the fragment still holds a row adapter; start,
 * cancel and repeat do nothing.
 */
package unnamed;

import android.animation.Animator;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;

public final class LayoutUnlockCallback implements Animator.AnimatorListener {
    public final TvGuideChannelsFragment fragment;
    public final ProgramRowHolder holder;

    public LayoutUnlockCallback(TvGuideChannelsFragment fragment, ProgramRowHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Nothing on start: the platform's animator calls this one, which the copied library's
        // never reached (its body was left as 'throw null').
    }

    /**
     * Cancel needs no work here: the platform follows a cancel with onAnimationEnd, which does the
     * unlocking.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator2) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator2) {
        // Without a rowAdapter on the fragment, the locks are left as they are.
        if (this.fragment.rowAdapter != null) {
            ProgramRowHolder holder = this.holder;
            holder.binding.contentLayout.setLayoutLocked(false);
            PlayerOverlayBinding detailsBinding = holder.infoOverlay;
            // The overlay binding and its root may each be absent; each is null-checked and
            // skipped if so.
            if (detailsBinding != null) {
                CustomConstraintLayout customConstraintLayout2 = detailsBinding.root;
                if (customConstraintLayout2 != null) {
                    customConstraintLayout2.setLayoutLocked(false);
                }
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator2) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator2, boolean z) {
        // The direction-aware end callback ignores the reverse flag and unlocks the same way.
        onAnimationEnd(animator2);
    }
}
