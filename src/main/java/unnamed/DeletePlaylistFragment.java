package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.app.Activity;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

/**
 * Guided step that asks before a playlist is deleted. The playlist's screen deletes it (the
 * delete worker, PlaylistDeleteResultHandler) only when the answer comes back as
 * Activity.RESULT_OK. DeleteTvGuideSourceFragment asks the same way under its own title.
 */
public class DeletePlaylistFragment extends AbstractDetailsFragment {

    @Override
    public GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance(getStringRes(R.string.str0390), "", "",
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw0148, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList actions) {
        actions.add(button(0L, requireContext().getString(confirmLabel())));
        actions.add(button(1L, requireContext().getString(R.string.str003a)));
    }

    @Override
    public final void onActionClicked(ActionDescriptor action) {
        // Id 0 is Delete: only it answers RESULT_OK. Both ids then finish the host in the base.
        if (action.timestamp == 0L) {
            Activity hostActivity = getHostActivity();
            if (hostActivity != null) {
                hostActivity.setResult(Activity.RESULT_OK);
            }
        }
        super.onActionClicked(action);
    }

    /** A plain button, as the other steps build theirs. */
    private static ActionDescriptor button(long id, String label) {
        ActionDescriptor action = new ActionDescriptor();
        action.timestamp = id;
        action.label = label;
        action.actionType = 0;
        action.modifiers = 524289;
        action.dataType = 524289;
        action.priority = 1;
        action.inputType = 1;
        action.flags = 112;
        action.checkable = 0;
        return action;
    }

    /** The label of the button that answers RESULT_OK; ResetPositionsFragment's reads Reset. */
    int confirmLabel() {
        return R.string.str008e;
    }
}
