package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ar.zalvilin.core.ui.view.CustomConstraintLayout;
import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;
import ar.zalvilin.tv.base.ui.view.ProgramTextView;

import com.jkqyt.tivi.R;

/**
 * Views of one channel card of the player's channel strip (layout0071, ChannelAdapter): the
 * channel's logo, its title and the programme line that also draws the programme's progress.
 */
public final class ControlsLayout implements ViewBinding {
    public final CustomConstraintLayout rootView;
    public final CustomImageView imageView;
    public final ForceLayoutTextView titleView;
    public final ProgramTextView programView;

    public ControlsLayout(CustomConstraintLayout rootView, CustomImageView imageView, ForceLayoutTextView titleView,
            ProgramTextView programView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.programView = programView;
    }

    public static ControlsLayout bind(View root) {
        // Set before each lookup, so the message names the first required view not found.
        int missingId = R.id.id0220;
        CustomImageView image = (CustomImageView) ViewFinder.findView(root, R.id.id0220);
        if (image != null) {
            missingId = R.id.id0411;
            ForceLayoutTextView title = (ForceLayoutTextView) ViewFinder.findView(root, R.id.id0411);
            if (title != null) {
                missingId = R.id.id03db;
                ProgramTextView program = (ProgramTextView) ViewFinder.findView(root, R.id.id03db);
                if (program != null) {
                    return new ControlsLayout((CustomConstraintLayout) root, image, title, program);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }

    @Override
    public CustomConstraintLayout getRoot() {
        return rootView;
    }
}
