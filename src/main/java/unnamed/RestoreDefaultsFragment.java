package unnamed;

import android.content.SharedPreferences;

import androidx.leanback.widget.GuidanceStylist;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

/**
 * Guided step that asks before the remote control buttons are restored (RestoreDefaultsActivity).
 * Reading: no file shows it; Reset removes the stored action of every remote button (the player's
 * "remoteButton...Action" and the guide's "tvGuideRemoteButton...Action" keys), so each reads its
 * default again; the step closes either way, as ResetWatchTimeFragment's does.
 */
public final class RestoreDefaultsFragment extends AbstractDetailsFragment {

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        return new GuidanceStylist.Guidance(getStringRes(R.string.restore_remote_defaults_title), "", "",
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw0148, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList actions) {
        actions.add(button(0L, requireContext().getString(R.string.str0386)));
        actions.add(button(1L, requireContext().getString(R.string.str003a)));
    }

    @Override
    public final void onActionClicked(ActionDescriptor action) {
        // Id 0 is Reset; both ids then finish the host in the base.
        if (action.timestamp == 0L) {
            SharedPreferences preferences = AppSettings.INSTANCE.getPreferences();
            SharedPreferences.Editor editor = preferences.edit();
            for (String key : preferences.getAll().keySet()) {
                if ((key.startsWith("remoteButton") || key.startsWith("tvGuideRemoteButton")) && key.endsWith("Action")) {
                    editor.remove(key);
                }
            }
            editor.apply();
        }
        super.onActionClicked(action);
    }

    /** A plain button, as ResetWatchTimeFragment builds its two. */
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
