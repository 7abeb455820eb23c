package unnamed;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;

public final class LayoutUnlockCallback implements TransitionListener {
    public final TvGuideChannelsFragment fragment;
    public final ProgramRowHolder holder;

    public LayoutUnlockCallback(TvGuideChannelsFragment fragment, ProgramRowHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionStart() {
        throw null;
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionCancel(Animator2 animator2) {
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionEnd(Animator2 animator2) {
        if (this.fragment.rowAdapter != null) {
            ProgramRowHolder holder = this.holder;
            holder.binding.view.setLayoutLocked(false);
            PlayerOverlayBinding detailsBinding = holder.infoOverlay;
            if (detailsBinding != null) {
                CustomConstraintLayout customConstraintLayout2 = detailsBinding.root;
                if (customConstraintLayout2 != null) {
                    customConstraintLayout2.setLayoutLocked(false);
                }
            }
        }
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionResume() {
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionEnd(Animator2 animator2, boolean z) {
        onTransitionEnd(animator2);
    }
}
