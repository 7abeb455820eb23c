package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

/**
 * Holds the views of one screen layout. Every field is final and set once. Nothing here checks for
 * null.
 */
public final class MainScreenBinding implements BindingRoot {
    public final View rootView;
    public final ConstraintLayout layout;
    public final CustomImageView imageView;
    public final CustomTextView titleView;
    public final CustomTextView subtitleView;
    public final CustomTextView primaryTextView;
    public final CustomTextView secondaryTextView;
    public final CustomVerticalGridView primaryGridView;
    public final CustomVerticalGridView secondaryGridView;

   /**
    * Several parameters share a type: four text views and two grids. Swapping them still compiles
    * but binds the wrong views.
    */
   public MainScreenBinding(View rootView,
    ConstraintLayout layout,
    CustomImageView imageView,
    CustomTextView titleView,
    CustomTextView subtitleView,
    CustomTextView primaryTextView,
    CustomTextView secondaryTextView,
    CustomVerticalGridView primaryGridView,
    CustomVerticalGridView secondaryGridView) {
       this.rootView = rootView;
       this.layout = layout;
       this.imageView = imageView;
       this.titleView = titleView;
       this.subtitleView = subtitleView;
       this.primaryTextView = primaryTextView;
       this.secondaryTextView = secondaryTextView;
       this.primaryGridView = primaryGridView;
       this.secondaryGridView = secondaryGridView;
    }
}
