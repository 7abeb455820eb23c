package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.base.ui.view.CustomTextClock;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.DimBackgroundView;
import ar.zalvilin.tv.base.ui.view.FloatingMenu;

/**
 * Holds the views of the player host layout, each passed in whole by the caller. Every field is final, so
 * the set of views is fixed once the binding is built.
 */
public final class FragmentPlayerHostBinding implements ViewBinding {

    @NonNull
    public final CustomConstraintLayout rootLayout;

    /** The root under the name the players' key step (ClosureTask 11) reads. */
    @NonNull
    public final CustomConstraintLayout root;

    @NonNull
    public final FragmentContainerView playerContainer1;

    @NonNull
    public final FragmentContainerView playerContainer2;

    @NonNull
    public final FragmentContainerView playerContainer3;

    @NonNull
    public final FragmentContainerView playerContainer4;

    @NonNull
    public final FragmentContainerView playerContainer5;

    @NonNull
    public final FragmentContainerView playerContainer6;

    @NonNull
    public final FragmentContainerView playerContainer7;

    @NonNull
    public final FragmentContainerView playerContainer8;

    @NonNull
    public final FragmentContainerView playerContainer9;

    @NonNull
    public final DimBackgroundView dimBackground;

    @NonNull
    public final FloatingMenu menuPanel;

    /**
     * clock and previewClock share one clock type. The playersLayout is held only as a plain View, so
     * only base View calls apply to it.
     */
    @NonNull
    public final CustomTextClock clock;

    @NonNull
    public final View playersLayout;

    @NonNull
    public final CustomTextClock previewClock;

    @NonNull
    public final CustomTextView multiViewHint;

    @NonNull
    public final CustomTextView multiViewHintIcon;

    /**
     * The placeholder (R.id.player_selected) that stands in the selected player's slot while the
     * players are arranged before their layout animation; its bounds are where the player moves.
     */
    @NonNull
    public final View referenceView;

    public FragmentPlayerHostBinding(
            @NonNull final CustomConstraintLayout rootLayout,
            @NonNull final FragmentContainerView playerContainer1,
            @NonNull final FragmentContainerView playerContainer2,
            @NonNull final FragmentContainerView playerContainer3,
            @NonNull final FragmentContainerView playerContainer4,
            @NonNull final FragmentContainerView playerContainer5,
            @NonNull final FragmentContainerView playerContainer6,
            @NonNull final FragmentContainerView playerContainer7,
            @NonNull final FragmentContainerView playerContainer8,
            @NonNull final FragmentContainerView playerContainer9,
            @NonNull final DimBackgroundView dimBackground,
            @NonNull final FloatingMenu menuPanel,
            @NonNull final CustomTextClock clock,
            @NonNull final View playersLayout,
            @NonNull final CustomTextClock previewClock,
            @NonNull final CustomTextView multiViewHint,
            @NonNull final CustomTextView multiViewHintIcon,
            @NonNull final View referenceView
    ) {
        this.rootLayout = rootLayout;
        this.root = rootLayout;
        this.playerContainer1 = playerContainer1;
        this.playerContainer2 = playerContainer2;
        this.playerContainer3 = playerContainer3;
        this.playerContainer4 = playerContainer4;
        this.playerContainer5 = playerContainer5;
        this.playerContainer6 = playerContainer6;
        this.playerContainer7 = playerContainer7;
        this.playerContainer8 = playerContainer8;
        this.playerContainer9 = playerContainer9;
        this.dimBackground = dimBackground;
        this.menuPanel = menuPanel;
        this.clock = clock;
        this.playersLayout = playersLayout;
        this.previewClock = previewClock;
        this.multiViewHint = multiViewHint;
        this.multiViewHintIcon = multiViewHintIcon;
        this.referenceView = referenceView;
    }

    /**
     * Always returns the same rootLayout that was given to the constructor.
     */
    @Override
    @NonNull
    public CustomConstraintLayout getRoot() {
        return rootLayout;
    }

}
