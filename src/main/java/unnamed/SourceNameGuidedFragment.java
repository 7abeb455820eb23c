/*
 * Guided-step screen for editing a source name. onCreateActions adds one action with id 100,
 * prefilled with the name held in the host activity's view model, and onCreateButtonActions adds
 * two buttons with ids 0 and 1. Clicking button 0 reads the current label of action 100,
 * normalizes it and returns it to the host activity as a result extra; every click then goes on to
 * the base class. On first creation only, onViewCreated posts a runnable after 500 ms.
 */
package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ar.zalvilin.tv.settings.ui.tvguide.TvGuideSourceNameActivity;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

public final class SourceNameGuidedFragment extends AbstractDetailsFragment {
    @Override
    public final Long getDefaultSelectedId() {
        // Starts with the focus on the name action, whose id is set to 100 in onCreateActions.
        return 100L;
    }

    @Override
    public final void onActionClicked(final ActionDescriptor actionDescriptor) {
        // Only button 0 returns a result; button 1 and the name action go straight to the base
        // handler.
        if (actionDescriptor.timestamp == 0L) {
            final Intent intent = new Intent();
            // Looks up the name action by the id 100 that onCreateActions stored in its timestamp
            // field.
            final ActionDescriptor actionById = this.findItemById(100L);
            String string;
            CharSequence normalized;
            // If the action is missing, its label is null or normalization gives null, the extra
            // is put with a null string.
            if (actionById != null && actionById.label != null && (normalized = TextUtils2.normalize(actionById.label)) != null) {
                string = normalized.toString();
            } else {
                string = null;
            }
            intent.putExtra("ar.zalvilin.tv.settings.SourceName", string);
            final Activity hostActivity = this.getHostActivity();
            if (hostActivity != null) {
                // -1 is Activity.RESULT_OK; if no host activity is attached, no result is set.
                hostActivity.setResult(-1, intent);
            }
        }
        super.onActionClicked(actionDescriptor);
    }

    @Override
    public final void onCreateActions(final ArrayList list) {
        // Assumes the host is a TvGuideSourceNameActivity whose view model holds a NameArgs; any
        // other host raises ClassCastException.
        final String sourceName = ((NameArgs)((TvGuideSourceNameActivity)this.getHostActivity()).viewModel.getValue()).name;
        // 0x70 & 0x1 is 0, so the warning branch is not taken and the action is always built.
        if ((0x70 & 0x1) == 0x1) {
            Logger2.warn("Editable actions cannot also be checked");
            return;
        }
        final ActionDescriptor actionDescriptor = new ActionDescriptor();
        actionDescriptor.timestamp = -1L;
        new ArrayList();
        // This later assignment replaces the -1 set above, giving the action the id 100.
        actionDescriptor.timestamp = 100L;
        actionDescriptor.label = sourceName;
        actionDescriptor.title = null;
        actionDescriptor.subtitle = null;
        actionDescriptor.hint = null;
        actionDescriptor.icon = null;
        // actionType 1 marks this as the action that holds the name, unlike the two buttons, which
        // use 0.
        actionDescriptor.actionType = 1;
        actionDescriptor.modifiers = 524289;
        actionDescriptor.dataType = 524289;
        actionDescriptor.priority = 1;
        actionDescriptor.inputType = 1;
        actionDescriptor.flags = 112;
        actionDescriptor.checkable = 0;
        list.add(actionDescriptor);
    }

    @Override
    public final void onCreateButtonActions(final ArrayList list) {
        // The button labels come from string resources, so requireContext throws if the fragment
        // is not attached.
        final String string = this.requireContext().getString(R.string.str019b);
        final ActionDescriptor actionDescriptor = new ActionDescriptor();
        actionDescriptor.timestamp = -1L;
        new ArrayList();
        actionDescriptor.timestamp = 0L;
        actionDescriptor.label = string;
        actionDescriptor.title = null;
        actionDescriptor.subtitle = null;
        actionDescriptor.hint = null;
        actionDescriptor.icon = null;
        actionDescriptor.actionType = 0;
        actionDescriptor.modifiers = 524289;
        actionDescriptor.dataType = 524289;
        actionDescriptor.priority = 1;
        actionDescriptor.inputType = 1;
        actionDescriptor.flags = 112;
        actionDescriptor.checkable = 0;
        list.add(actionDescriptor);
        final String string2 = this.requireContext().getString(R.string.str003a);
        final ActionDescriptor actionDescriptor2 = new ActionDescriptor();
        actionDescriptor2.timestamp = -1L;
        new ArrayList();
        // The second button gets id 1, which onActionClicked passes straight on without setting a
        // result.
        actionDescriptor2.timestamp = 1L;
        actionDescriptor2.label = string2;
        actionDescriptor2.title = null;
        actionDescriptor2.subtitle = null;
        actionDescriptor2.hint = null;
        actionDescriptor2.icon = null;
        actionDescriptor2.actionType = 0;
        actionDescriptor2.modifiers = 524289;
        actionDescriptor2.dataType = 524289;
        actionDescriptor2.priority = 1;
        actionDescriptor2.inputType = 1;
        actionDescriptor2.flags = 112;
        actionDescriptor2.checkable = 0;
        list.add(actionDescriptor2);
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        // Guidance with a title, a description, an empty breadcrumb and an icon that may be null.
        return new GuidanceStylist.Guidance(this.getStringRes(R.string.str03c3), this.getStringRes(R.string.str03c4), "", ViewUtilsKt.getDrawableOrNull(R.drawable.draw016d, this));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A null bundle means a fresh creation, so the delayed runnable is not posted again when
        // the fragment is restored from saved state.
        if (bundle == null) {
            final View rootView = this.rootView;
            if (rootView != null) {
                // Posting needs the root view; if it is null, nothing is scheduled.
                rootView.postDelayed(new DelayedRunnable2(4, this, this, false), 500L);
            }
        }
    }
}
