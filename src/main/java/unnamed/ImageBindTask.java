/*
 * Switches a pair of image views on a details fragment once an image load reports back, using one
 * of two fragment helpers chosen by a mode number. Both callbacks perform the same toggle, so the
 * views switch on an update as well as on a delivered result.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import ar.zalvilin.core.ui.view.CustomImageView;

public final class ImageBindTask implements ImageLoadListener {
    /**
     * Zero routes to VodDetailsFragment2.toggleImageViews, and every other value routes to
     * VodDetailsFragment.toggleImages.
     */
    public final int mode;
    /**
     * Must agree with mode: a VodDetailsFragment2 for mode 0, otherwise a VodDetailsFragment, or
     * the cast throws ClassCastException.
     */
    public final BaseBrowseFragment fragment;
    public final CustomImageView firstImage;
    public final CustomImageView secondImage;

    public ImageBindTask(BaseBrowseFragment baseBrowseFragment, CustomImageView customImageView, CustomImageView customImageView2, int i) {
        this.mode = i;
        this.fragment = baseBrowseFragment;
        this.firstImage = customImageView;
        this.secondImage = customImageView2;
    }

    /**
     * Performs the mode's toggle and returns false in both branches.
     */
    @Override
    public final boolean applyUpdate() {
        int i = this.mode;
        CustomImageView customImageView = this.secondImage;
        BaseBrowseFragment baseBrowseFragment = this.fragment;
        CustomImageView customImageView2 = this.firstImage;
        switch (i) {
            case 0:
                VodDetailsFragment2.toggleImageViews((VodDetailsFragment2) baseBrowseFragment, customImageView2, customImageView);
                return false;
            default:
                VodDetailsFragment.toggleImages((VodDetailsFragment) baseBrowseFragment, customImageView2, customImageView);
                return false;
        }
    }

    /**
     * The result is cast to Drawable first, so a non-Drawable result throws before any toggle
     * runs.
     */
    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        CustomImageView customImageView = this.secondImage;
        BaseBrowseFragment baseBrowseFragment = this.fragment;
        CustomImageView customImageView2 = this.firstImage;
        switch (i) {
            case 0:
                Drawable drawable = (Drawable) obj;
                VodDetailsFragment2.toggleImageViews((VodDetailsFragment2) baseBrowseFragment, customImageView2, customImageView);
                return;
            default:
                Drawable drawable2 = (Drawable) obj;
                VodDetailsFragment.toggleImages((VodDetailsFragment) baseBrowseFragment, customImageView2, customImageView);
                return;
        }
    }
}
