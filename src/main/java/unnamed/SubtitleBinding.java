package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The subtitle view of a player (PlayerControlsBinding.subtitleBinding): the view the cues of the
 * stream are drawn in, over the picture. The panel's height takes it as its reference line when
 * neither the controls nor a strip are shown (TaskRunnable3 case 16).
 */
public final class SubtitleBinding implements ViewBinding {
    public final View view;

    public SubtitleBinding(View view) {
        this.view = view;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
