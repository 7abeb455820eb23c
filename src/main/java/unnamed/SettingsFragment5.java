/*
 * Guided-step settings screen with a guidance header and two button actions whose timestamps act
 * as ids 0 and 1. Clicking the action with timestamp 0 launches a DatabaseRefreshTask in the
 * fragment's coroutine scope before the superclass handles the click. Action 1 gets only the
 * superclass handling.
 */
package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.graphics.drawable.Drawable;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

public final class SettingsFragment5 extends AbstractDetailsFragment {
    @Override
    public final void onActionClicked(ActionDescriptor action) {
        if (action.timestamp == 0L) {
            CoroutineLauncher.launch(FeatureFlags.scopeOf(this), null, 0, new DatabaseRefreshTask(2, null, 19), 3);
        }

        super.onActionClicked(action);
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        String string = getString(R.string.str0387);
        String string2 = getString(R.string.str0386);
        // The icon can be null when the drawable lookup fails.
        Drawable drawable = ViewUtilsKt.getDrawableOrNull(R.drawable.draw0112, this);

        // The third argument is the breadcrumb, left empty.
        return new GuidanceStylist.Guidance(string, string2, "", drawable);
    }

    @Override
    public final void onCreateButtonActions(ArrayList items) {
        // The two actions share identical settings except timestamp and label; onActionClicked
        // tells them apart by timestamp alone.
        String string = requireContext().getString(R.string.str0229);
        ActionDescriptor action0 = new ActionDescriptor();
        // Set to -1 and then overwritten with 0 before the action is added.
        action0.timestamp = -1L;
        new ArrayList<>();
        action0.timestamp = 0L;
        action0.label = string;
        action0.title = null;
        action0.subtitle = null;
        action0.hint = null;
        action0.icon = null;
        action0.actionType = 0;
        // 524289 = plain text input without suggestions
        action0.modifiers = 524289;
        action0.dataType = 524289;
        action0.priority = 1;
        action0.inputType = 1;
        action0.flags = 112;
        action0.checkable = 0;
        items.add(action0);

        String string1 = requireContext().getString(R.string.str003a);
        ActionDescriptor action1 = new ActionDescriptor();
        action1.timestamp = -1L;
        new ArrayList<>();
        // Timestamp 1 makes this action fall through to the superclass handler only.
        action1.timestamp = 1L;
        action1.label = string1;
        action1.title = null;
        action1.subtitle = null;
        action1.hint = null;
        action1.icon = null;
        action1.actionType = 0;
        action1.modifiers = 524289;
        action1.dataType = 524289;
        action1.priority = 1;
        action1.inputType = 1;
        action1.flags = 112;
        action1.checkable = 0;
        items.add(action1);
    }
}
