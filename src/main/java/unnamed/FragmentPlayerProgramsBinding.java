package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

/**
 * Holds the views of one screen layout. Every field is final and set once. Nothing here checks for
 * null.
 */
public final class FragmentPlayerProgramsBinding implements ViewBinding {
    public final View rootView;
    public final ConstraintLayout layout;
    public final CustomImageView channelLogoView;
    public final CustomTextView channelNumberView;
    public final CustomTextView emptyView;
    public final CustomTextView primaryTextView;
    public final CustomTextView titleView;
    public final CustomVerticalGridView primaryGridView;
    public final CustomVerticalGridView secondaryGridView;

   /**
    * Several parameters share a type: four text views and two grids. Swapping them still compiles
    * but binds the wrong views.
    */
   public FragmentPlayerProgramsBinding(View rootView,
    ConstraintLayout layout,
    CustomImageView channelLogoView,
    CustomTextView channelNumberView,
    CustomTextView emptyView,
    CustomTextView primaryTextView,
    CustomTextView titleView,
    CustomVerticalGridView primaryGridView,
    CustomVerticalGridView secondaryGridView) {
       this.rootView = rootView;
       this.layout = layout;
       this.channelLogoView = channelLogoView;
       this.channelNumberView = channelNumberView;
       this.emptyView = emptyView;
       this.primaryTextView = primaryTextView;
       this.titleView = titleView;
       this.primaryGridView = primaryGridView;
       this.secondaryGridView = secondaryGridView;
    }

    /** The layout that holds the programme views, under the name the player's panel uses. */
    public ConstraintLayout getGroupsContainer() {
        return layout;
    }

    /** The programmes' grid, under the name the player's panel uses. */
    public CustomVerticalGridView getProgramGrid() {
        return primaryGridView;
    }

    /**
     * The views the player's channel panel lays out around the list as it shows beside the
     * controls or alone (PlayerChannelsFragment.setControlsVisible): a spacer before the list, the
     * info and guide panels, and the spacer whose weight shares the width. PlayerProgramsBinder
     * doesn't look them up, so they are found in the layout's root.
     */
    public View getSpacerPanel() {
        return findInRoot(R.id.player_programs_spacer);
    }

    public View getInfoPanel() {
        return findInRoot(R.id.player_programs_info);
    }

    public View getTvgPanel() {
        return findInRoot(R.id.player_programs_tvg);
    }

    public View getContentSpacer() {
        return findInRoot(R.id.player_programs_content_spacer);
    }

    private View findInRoot(int id) {
        return ((View) rootView.getParent()).findViewById(id);
    }

    /** Looks up the player programs screen's views through PlayerProgramsBinder. */
    public static FragmentPlayerProgramsBinding bind(View view) {
        return (FragmentPlayerProgramsBinding) PlayerProgramsBinder.INSTANCE.invoke(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
