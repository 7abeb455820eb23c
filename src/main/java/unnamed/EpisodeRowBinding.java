package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomProgressBar;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

/**
 * Views of one episode card of a season row (layout0075, EpisodeAdapter2, which looks them up):
 * the episode's image, the bar of how far it was watched with the tint behind it, and its title.
 */
public final class EpisodeRowBinding implements ViewBinding {
    public final CustomConstraintLayout rootView;
    public final CustomImageView poster;
    public final CustomProgressBar progress;
    public final View progressTint;
    public final ForceLayoutTextView title;

    public EpisodeRowBinding(CustomConstraintLayout rootView, CustomImageView poster, CustomProgressBar progress,
            View progressTint, ForceLayoutTextView title) {
        this.rootView = rootView;
        this.poster = poster;
        this.progress = progress;
        this.progressTint = progressTint;
        this.title = title;
    }

    @Override
    public CustomConstraintLayout getRoot() {
        return rootView;
    }
}
