/*
 * Holds the seven views of the program info layout and builds them from an inflated root. bind
 * checks the six child views one by one in a nested chain. Before each lookup it stores that
 * lookup's id in id, so when a lookup finds nothing the failure message names that view. The root
 * view itself becomes rootView, which getRoot hands back.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.tv.base.ui.view.CustomProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

/**
 * The program info panel: title, time, time left with its progress bar, the archive mark and the
 * scrollable description.
 */
public final class FragmentProgramInfoBinding implements ViewBinding {
    public final CustomConstraintLayout rootView;
    public final CustomProgressBar fpbProgress;
    public final AppCompatImageView ivFavorite;
    public final CustomTextView tvDescription;
    public final CustomTextView tvTime;
    public final CustomTextView tvTimeLeft;
    public final CustomTextView tvTitle;

    public FragmentProgramInfoBinding(CustomConstraintLayout rootView, CustomProgressBar fpbProgress, AppCompatImageView ivFavorite, CustomTextView tvDescription, CustomTextView tvTime, CustomTextView tvTimeLeft, CustomTextView tvTitle) {
        this.rootView = rootView;
        this.fpbProgress = fpbProgress;
        this.ivFavorite = ivFavorite;
        this.tvDescription = tvDescription;
        this.tvTime = tvTime;
        this.tvTimeLeft = tvTimeLeft;
        this.tvTitle = tvTitle;
    }

    /** Looks up every view of R.layout.layout0050 under the given root; a missing one is reported by its id. */
    public static FragmentProgramInfoBinding bind(View view) {
        // id is set before each lookup so that, when the first lookup returns null, it still holds
        // the id of the missing view for the message below.
        int id = R.id.fpb_progress;
        CustomProgressBar fpbProgress = (CustomProgressBar) ViewFinder.findView(view, R.id.fpb_progress);
        if (fpbProgress != null) {
            id = R.id.iv_favorite;
            AppCompatImageView ivFavorite = (AppCompatImageView) ViewFinder.findView(view, R.id.iv_favorite);
            if (ivFavorite != null) {
                id = R.id.tv_description;
                CustomTextView tvDescription = (CustomTextView) ViewFinder.findView(view, R.id.tv_description);
                if (tvDescription != null) {
                    id = R.id.tv_time;
                    CustomTextView tvTime = (CustomTextView) ViewFinder.findView(view, R.id.tv_time);
                    if (tvTime != null) {
                        id = R.id.tv_time_left;
                        CustomTextView tvTimeLeft = (CustomTextView) ViewFinder.findView(view, R.id.tv_time_left);
                        if (tvTimeLeft != null) {
                            id = R.id.tv_title;
                            CustomTextView tvTitle = (CustomTextView) ViewFinder.findView(view, R.id.tv_title);
                            if (tvTitle != null) {
                                // The root is cast rather than looked up, so bind needs a root
                                // whose class is CustomConstraintLayout; any other root throws
                                // ClassCastException here.
                                return new FragmentProgramInfoBinding((CustomConstraintLayout) view, fpbProgress, ivFavorite, tvDescription, tvTime, tvTimeLeft, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; getResourceName turns id into the
        // view's full resource name for the message.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public CustomConstraintLayout getRoot() {
        // Returns the same root object that bind was given and passed to the constructor.
        return rootView;
    }
}
