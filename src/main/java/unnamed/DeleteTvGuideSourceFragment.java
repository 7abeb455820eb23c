package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.app.Activity;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

/**
 * Guided step that asks before a TV guide source is deleted. DeleteTvGuideSourceActivity hosts it
 * with no arguments of its own, so the screen that started it keeps the source and deletes it when
 * the answer comes back as Activity.RESULT_OK; the source name and URL steps hand their results
 * back the same way.
 */
public final class DeleteTvGuideSourceFragment extends AbstractDetailsFragment {

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance(getStringRes(R.string.guide_delete_source), "", "",
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw016d, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList list) {
        list.add(button(0L, requireContext().getString(R.string.str008e)));
        list.add(button(1L, requireContext().getString(R.string.str003a)));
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

    /** A plain button as the other guide steps build theirs. */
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
}
