/*
 * Guided step for editing a TV guide URL in a TvGuideUrlActivity. Action 100 shows the current URL
 * from the activity's view model, and action 101 loads text from FeatureFlags.readText into action
 * 100's subtitle. Button 0 puts action 100's text into the result intent and sets the result,
 * while button 1 is left to the base class. Actions are matched by their timestamp field
 * everywhere, so the ids set in the create methods must match those tested in onActionClicked and
 * getActionState.
 */
package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.app.Activity;
import android.content.Intent;

import ar.zalvilin.tv.settings.ui.tvguide.TvGuideUrlActivity;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

public final class TvGuideUrlStepFragment extends AbstractDetailsFragment {

    @Override
    public final void onCreateActions(ArrayList list) {
        // The URL comes from the host activity's view model, so the host must be a
        // TvGuideUrlActivity or this cast fails.
        String string = requireContext().getString(R.string.str02cf);
        String string2 = ((UrlArgs) ((TvGuideUrlActivity) getHostActivity()).viewModel.getValue()).url;
        if ((0x70 & 1) != 1) {
            ActionDescriptor builtAction = new ActionDescriptor();
            // timestamp serves as the action id: 100 is the URL entry, which is selected first and
            // found later by indexOfId and getItemText.
            builtAction.timestamp = 100L;
            builtAction.label = string;
            builtAction.title = null;
            builtAction.subtitle = string2;
            builtAction.hint = null;
            builtAction.icon = null;
            builtAction.actionType = 2;
            builtAction.modifiers = 524289;
            builtAction.dataType = 524289;
            builtAction.priority = 1;
            builtAction.inputType = 1;
            builtAction.flags = 112;
            builtAction.checkable = 0;
            list.add(builtAction);
            String string3 = requireContext().getString(R.string.str0339);
            ActionDescriptor builtAction2 = new ActionDescriptor();
            // Action 101 has no subtitle; clicking it refills action 100.
            builtAction2.timestamp = 101L;
            builtAction2.label = string3;
            builtAction2.title = null;
            builtAction2.subtitle = null;
            builtAction2.hint = null;
            builtAction2.icon = null;
            builtAction2.actionType = 0;
            builtAction2.modifiers = 524289;
            builtAction2.dataType = 524289;
            builtAction2.priority = 1;
            builtAction2.inputType = 1;
            builtAction2.flags = 112;
            builtAction2.checkable = 0;
            list.add(builtAction2);
            return;
        }
        Logger2.error("Editable actions cannot also be checked");
    }

    @Override
    public final Long getDefaultSelectedId() {
        // Focus starts on the URL action.
        return 100L;
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        // The breadcrumb is left empty.
        return new GuidanceStylist.Guidance(getString(R.string.str02d6), getString(R.string.str02d7), "",
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw0148, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList list) {
        String string = requireContext().getString(R.string.str019b);
        ActionDescriptor builtAction = new ActionDescriptor();
        // These are buttons 0 and 1; only button 0 gets its own handling in onActionClicked.
        builtAction.timestamp = 0L;
        builtAction.label = string;
        builtAction.title = null;
        builtAction.subtitle = null;
        builtAction.hint = null;
        builtAction.icon = null;
        builtAction.actionType = 0;
        builtAction.modifiers = 524289;
        builtAction.dataType = 524289;
        builtAction.priority = 1;
        builtAction.inputType = 1;
        builtAction.flags = 112;
        builtAction.checkable = 0;
        list.add(builtAction);
        String string2 = requireContext().getString(R.string.str003a);
        ActionDescriptor builtAction2 = new ActionDescriptor();
        builtAction2.timestamp = 1L;
        builtAction2.label = string2;
        builtAction2.title = null;
        builtAction2.subtitle = null;
        builtAction2.hint = null;
        builtAction2.icon = null;
        builtAction2.actionType = 0;
        builtAction2.modifiers = 524289;
        builtAction2.dataType = 524289;
        builtAction2.priority = 1;
        builtAction2.inputType = 1;
        builtAction2.flags = 112;
        builtAction2.checkable = 0;
        list.add(builtAction2);
    }

    @Override
    public final void onActionClicked(ActionDescriptor action) {
        long j = action.timestamp;
        if (j == 101L) {
            String string = FeatureFlags.readText();
            // When no text is read, nothing changes and the base handler is not called.
            if (string == null) {
                return;
            }
            // The text replaces action 100's subtitle, that row is redrawn, and the selection
            // moves to button 0.
            int indexOf = indexOfId(100L);
            ((ActionDescriptor) actions.get(indexOf)).subtitle = string;
            refreshAction(indexOf);
            int positionOf = positionOf(0L);
            selectPosition(rowHolder, positionOf);
            return;
        }
        if (j == 0L) {
            Intent intent = new Intent();
            // The extra holds action 100's text passed through FeatureFlags.withDefault, and -1 is
            // Activity.RESULT_OK. With no host activity the result is skipped, but the click still
            // reaches the base class.
            intent.putExtra("ar.zalvilin.tv.settings.TvGuideUrl", FeatureFlags.withDefault(getItemText(100L)));
            Activity hostActivity = getHostActivity();
            if (hostActivity != null) {
                hostActivity.setResult(-1, intent);
            }
        }
        super.onActionClicked(action);
    }

    @Override
    public final long getActionState(ActionDescriptor action) {
        // Action 100 always reports state 0; other actions defer to the base class.
        return action.timestamp == 100L ? 0L : super.getActionState(action);
    }
}
