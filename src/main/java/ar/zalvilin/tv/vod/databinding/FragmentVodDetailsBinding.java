/*
 * Binds the VOD details layout: bind looks up each required child of a given root in a fixed
 * order, and the constructor keeps the views in fields named by role rather than by parameter
 * name. The two barriers are only checked for presence and are not kept. The first missing view
 * ends the lookups and is reported by its resource name through Errors.fail. When all views are
 * found, the root itself, cast to CustomConstraintLayout, becomes rootView and is what getRoot
 * returns.
 */
package ar.zalvilin.tv.vod.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.AutoFitTextView;
import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

import unnamed.Errors;
import unnamed.ViewFinder;

public final class FragmentVodDetailsBinding implements ViewBinding {
    public final CustomHorizontalGridView gridView;
    public final CustomImageView primaryImage;
    public final CustomImageView secondaryImage;
    public final CustomTextView primaryText;
    public final CustomTextView secondaryText;
    public final AutoFitTextView titleText;
    public final CustomTextView subtitleText;
    public final CustomTextView detailText;
    public final CustomTextView footerText;
    public final CustomTextView statusText;
    public final CustomTextView actionText;
    /**
     * Holds the binding's root layout, because bind passes the cast root here and not the view it
     * found under id044b.
     */
    public final View rootView;

    /**
     * Each parameter goes to the field at the same position, but the names differ:
     * customTextViewAge ends up in footerText and customTextViewDuration in statusText. A change
     * to the parameter order must therefore be made both here and in bind.
     */
    public FragmentVodDetailsBinding(
            CustomHorizontalGridView gridView,
            CustomImageView customImageViewThumbnail,
            CustomImageView customImageViewPhoto,
            CustomTextView customTextViewTitle,
            CustomTextView customTextViewDesc,
            AutoFitTextView autofitTextViewChannelTitle,
            CustomTextView customTextViewChannelDesc,
            CustomTextView customTextViewNowDesc,
            CustomTextView customTextViewAge,
            CustomTextView customTextViewDuration,
            CustomTextView actionText,
            View viewBackground
    ) {
        this.gridView = gridView;
        this.primaryImage = customImageViewThumbnail;
        this.secondaryImage = customImageViewPhoto;
        this.primaryText = customTextViewTitle;
        this.secondaryText = customTextViewDesc;
        this.titleText = autofitTextViewChannelTitle;
        this.subtitleText = customTextViewChannelDesc;
        this.detailText = customTextViewNowDesc;
        this.footerText = customTextViewAge;
        this.statusText = customTextViewDuration;
        this.actionText = actionText;
        this.rootView = viewBackground;
    }

    /**
     * The lookups nest, so each one runs only when every earlier one succeeded. idRes is set
     * before each lookup, so when one returns null it still names that view, and control falls out
     * of every block to the report at the end.
     */
    public static FragmentVodDetailsBinding bind(View rootView) {
        int idRes = R.id.id0076;
        // Both barriers must be present, yet neither is kept. A view under this id of another type
        // fails the cast with ClassCastException rather than being reported as missing.
        if (((Barrier) ViewFinder.findView(rootView, R.id.id0076)) != null) {
            idRes = R.id.id0078;
            if (((Barrier) ViewFinder.findView(rootView, R.id.id0078)) != null) {
                idRes = R.id.id01e3;
                // findView's result is cast to the expected type, and it gets the same id literal
                // that idRes was just set to, so the two must change together.
                CustomHorizontalGridView gridView = (CustomHorizontalGridView) ViewFinder.findView(rootView, R.id.id01e3);
                if (gridView != null) {
                    idRes = R.id.id0221;
                    CustomImageView customImageViewThumbnail = (CustomImageView) ViewFinder.findView(rootView, R.id.id0221);
                    if (customImageViewThumbnail != null) {
                        idRes = R.id.id0222;
                        CustomImageView customImageViewPhoto = (CustomImageView) ViewFinder.findView(rootView, R.id.id0222);
                        if (customImageViewPhoto != null) {
                            idRes = R.id.id03d8;
                            CustomTextView customTextViewTitle = (CustomTextView) ViewFinder.findView(rootView, R.id.id03d8);
                            if (customTextViewTitle != null) {
                                idRes = R.id.id03d9;
                                CustomTextView customTextViewDesc = (CustomTextView) ViewFinder.findView(rootView, R.id.id03d9);
                                if (customTextViewDesc != null) {
                                    idRes = R.id.id03e0;
                                    AutoFitTextView autofitTextViewChannelTitle = (AutoFitTextView) ViewFinder.findView(rootView, R.id.id03e0);
                                    if (autofitTextViewChannelTitle != null) {
                                        idRes = R.id.id03e2;
                                        CustomTextView customTextViewChannelDesc = (CustomTextView) ViewFinder.findView(rootView, R.id.id03e2);
                                        if (customTextViewChannelDesc != null) {
                                            idRes = R.id.id03e3;
                                            CustomTextView customTextViewNowDesc = (CustomTextView) ViewFinder.findView(rootView, R.id.id03e3);
                                            if (customTextViewNowDesc != null) {
                                                idRes = R.id.id03ee;
                                                CustomTextView customTextViewAge = (CustomTextView) ViewFinder.findView(rootView, R.id.id03ee);
                                                if (customTextViewAge != null) {
                                                    idRes = R.id.id03f7;
                                                    CustomTextView customTextViewDuration = (CustomTextView) ViewFinder.findView(rootView, R.id.id03f7);
                                                    if (customTextViewDuration != null) {
                                                        idRes = R.id.id0414;
                                                        CustomTextView actionText = (CustomTextView) ViewFinder.findView(rootView, R.id.id0414);
                                                        if (actionText != null) {
                                                            idRes = R.id.id044b;
                                                            // This view must exist, but the constructor gets the
                                                            // root in its place, so the binding keeps no
                                                            // reference to it.
                                                            View viewBackground = ViewFinder.findView(rootView, R.id.id044b);
                                                            if (viewBackground != null) {
                                                                // The root is cast, not looked up, so a root of
                                                                // another type throws ClassCastException instead of
                                                                // being reported as missing.
                                                                CustomConstraintLayout constraintLayout = (CustomConstraintLayout) rootView;
                                                                return new FragmentVodDetailsBinding(
                                                                        gridView,
                                                                        customImageViewThumbnail,
                                                                        customImageViewPhoto,
                                                                        customTextViewTitle,
                                                                        customTextViewDesc,
                                                                        autofitTextViewChannelTitle,
                                                                        customTextViewChannelDesc,
                                                                        customTextViewNowDesc,
                                                                        customTextViewAge,
                                                                        customTextViewDuration,
                                                                        actionText,
                                                                        constraintLayout
                                                                );
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns idRes into the view's resource name for the message and throws
        // Resources.NotFoundException if the id is not a resource. For example, if only id03e3 is
        // missing, the lookups stop after id03e2, idRes holds id03e3, and the later views are
        // never checked.
        Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(idRes)));
        // Reached only when Errors.fail does not throw, and then the caller gets null.
        return null;
    }

    @Override
    public View getRoot() {
        // Gives the root layout, since the constructor stores the cast root in rootView.
        return rootView;
    }
}
