/*
 * Gives typed access to the child views of a card item layout, and every layout variant uses the
 * same seven fields. The three constructors take different root and child view types, so several
 * fields are declared as plain View or ViewGroup. bind looks up each child by resource ID in a
 * fixed order and stops at the first one missing, reporting its resource name. When all are found,
 * it builds the LinearLayout variant.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

import com.jkqyt.tivi.R;

public final class CardItemBinding implements ViewBinding {
    /**
     * May hold a LinearLayout, ConstraintLayout or CustomConstraintLayout, depending on the
     * constructor.
     */
    public final ViewGroup rootView;

    public final AppCompatImageView badgeImage;

    public final AppCompatImageView iconImage;

    /**
     * Declared as View because the second constructor stores a CustomTextView here.
     */
    public final View posterImage;

    /**
     * Holds a Space or a CustomProgressBar, depending on the constructor.
     */
    public final View spacer;

    public final CustomTextView subtitleText;

    public final CustomTextView titleText;

    public CardItemBinding(LinearLayout rootView, AppCompatImageView badgeImage,
                            AppCompatImageView iconImage, AppCompatImageView posterImage, Space spacer,
                            CustomTextView subtitleText, CustomTextView titleText) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.posterImage = posterImage;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Parameter names do not follow the child types here: spacer receives a progress bar and
     * posterImage a text view.
     */
    public CardItemBinding(ConstraintLayout rootView, AppCompatImageView badgeImage,
                            AppCompatImageView iconImage, CustomProgressBar spacer, CustomTextView posterImage,
                            CustomTextView titleText, ForceLayoutTextView subtitleText) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.posterImage = posterImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public CardItemBinding(CustomConstraintLayout rootView, AppCompatImageView badgeImage,
                            CustomImageView posterImage, AppCompatImageView iconImage, CustomProgressBar spacer,
                            ForceLayoutTextView subtitleText, ForceLayoutTextView titleText) {
        this.rootView = rootView;
        // This constructor stores its posterImage argument in badgeImage and its badgeImage
        // argument in posterImage, so field and argument names are crossed.
        this.badgeImage = posterImage;
        this.posterImage = badgeImage;
        this.iconImage = iconImage;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static CardItemBinding bind(View view) {
        // id always holds the last ID looked up, so the failure message names the first view that
        // was not found.
        int id = R.id.id022a;
        AppCompatImageView badgeImage = (AppCompatImageView) ViewFinder.findChildView(view, R.id.id022a);
        if (badgeImage != null) {
            id = R.id.id022c;
            AppCompatImageView iconImage = (AppCompatImageView) ViewFinder.findChildView(view, R.id.id022c);
            if (iconImage != null) {
                id = R.id.id022d;
                AppCompatImageView posterImage = (AppCompatImageView) ViewFinder.findChildView(view, R.id.id022d);
                if (posterImage != null) {
                    id = R.id.id030c;
                    // This Space must be present for binding to go on, but only the Space found
                    // next is passed to the constructor.
                    Space space = (Space) ViewFinder.findChildView(view, R.id.id030c);
                    if (space != null) {
                        id = R.id.id0373;
                        Space spacer = (Space) ViewFinder.findChildView(view, R.id.id0373);
                        if (spacer != null) {
                            id = R.id.id040f;
                            CustomTextView subtitleText = (CustomTextView) ViewFinder.findChildView(view, R.id.id040f);
                            if (subtitleText != null) {
                                id = R.id.id0411;
                                CustomTextView titleText = (CustomTextView) ViewFinder.findChildView(view, R.id.id0411);
                                if (titleText != null) {
                                    // The root is cast to LinearLayout, so bind fits only layouts
                                    // whose root is a LinearLayout.
                                    return new CardItemBinding((LinearLayout) view, badgeImage, iconImage, posterImage, spacer, subtitleText, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of the missing ID.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
