package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import com.jkqyt.tivi.R;

/**
 * Guided step that asks before the channel positions are reset. ResetPositionsActivity hosts it;
 * the channel settings screen launched that activity for a result and resets the positions only
 * when Reset answers Activity.RESULT_OK, so this step asks as DeletePlaylistFragment does.
 */
public final class ResetPositionsFragment extends DeletePlaylistFragment {

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance(getStringRes(R.string.reset_positions_title), "", "",
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw0148, this));
    }

    @Override
    final int confirmLabel() {
        return R.string.str0386;
    }
}
