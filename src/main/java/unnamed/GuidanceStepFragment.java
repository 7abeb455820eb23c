/*
 * Shows a Leanback guided step with two list actions (ids 100 and 101) and two buttons (ids 0 and
 * 1), and routes clicks by the descriptor's timestamp field, which serves as the action id.
 * Clicking 101 runs onContinueAction, which either launches an activity through errorDisplay, asks
 * for storage permission through loginAction, or opens DownloadActivity. Clicking 0 saves a folder
 * string into the logos folder preference and finishes the host activity. Both launchers are
 * registered in the constructor, and their results arrive at GuidanceStepResult with index 0 for
 * the permission and index 1 for the activity.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.leanback.widget.GuidanceStylist;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

public final class GuidanceStepFragment extends AbstractDetailsFragment {

    /**
     * Uses the RequestPermission contract; onContinueAction uses it only when canRequestStorage is
     * false, to ask for WRITE_EXTERNAL_STORAGE.
     */
    public final ActivityResultLauncher loginAction;
    /**
     * Uses the StartActivityForResult contract; onContinueAction passes it the intent from
     * DelayCoroutine.create when hasStorageAccess is true.
     */
    public final ActivityResultLauncher errorDisplay;

    /**
     * Both operations are built here so they exist before any click. Each GuidanceStepResult gets
     * its own index (0 or 1) and its own contract.
     */
    public GuidanceStepFragment() {
        ActivityResultContracts.RequestPermission continueOptions = new ActivityResultContracts.RequestPermission();
        // registerForActivityResult must run before the fragment reaches CREATED; calling it
        // later, for example from a click handler, throws IllegalStateException.
        this.loginAction = registerForActivityResult(continueOptions, new GuidanceStepResult(this, 0));

        ActivityResultContracts.StartActivityForResult continuePlayOptions = new ActivityResultContracts.StartActivityForResult();
        this.errorDisplay = registerForActivityResult(continuePlayOptions, new GuidanceStepResult(this, 1));
    }

    /**
     * A null actionText, which the id 0 button passes, falls back to whatever getItemText returns
     * for action 100, so dismissing still stores a value.
     */
    public final void finishWithMessage(String actionText) {
        String message = actionText != null ? actionText : getItemText(100L);

        AppSettings.INSTANCE.logosFolderPref.set(message);

        // getActivity returns null once the fragment is detached; the preference is still written
        // and only the finish is skipped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Moves focus to the continue action (id 101) when the view appears, by looking up its
        // position by id.
        selectPosition(this.actionList, findPosition(101L));
    }

    /**
     * Only one route runs per call: launch the intent when storage access exists, request
     * permission when it cannot yet be requested otherwise, and open DownloadActivity in the
     * remaining case.
     */
    public final void onContinueAction() {
        // With storage access the folder picker opens at once, before the other two routes.
        if (FeatureFlags.hasStorageAccess()) {
            // launch returns at once; the outcome is delivered later to GuidanceStepResult index
            // 1, not to this method.
            errorDisplay.launch(DelayCoroutine.create(this, getString(R.string.str0324), true, null, null, 100), null);
            return;
        }

        if (!FeatureFlags.canRequestStorage()) {
            // The download screen is not opened on this path; the permission answer arrives
            // asynchronously at GuidanceStepResult index 0.
            FeatureFlags.requestPermission(loginAction, "android.permission.WRITE_EXTERNAL_STORAGE");
        } else {
            HostActivity host = getActivityRef();
            // Compares the loaded data against its reference values
            byte[] loaded = IntegrityData.values;
            if (loaded != null && ((byte) (loaded[412] - ReferenceData.getBytes()[412]) != 118
                    || F.INSTANCE.sM1eT(412) != loaded[419] + 73)) {
                int i;
                for (i = RuntimeInfo.counter; i != RuntimeInfo.counter + 0.1; i++) {}
                Byte found = ByteLookup.find(48616 * i, loaded);
                int byteValue;
                if (found != null) {
                    byteValue = found.byteValue();
                } else {
                    byteValue = RuntimeInfo.counter;
                    RuntimeInfo.counter = byteValue + 1;
                }
                RuntimeInfo.counter = byteValue;
                boolean checked = ViewUtilsKt.checked;
            } else {
                RuntimeInfo.markVerified();
            }
            // Runs after either branch of the check above, so DownloadActivity opens whichever
            // branch was taken.
            FeatureFlags.launch(host, DownloadActivity.class, null);
        }
    }


    @Override
    public final long getActionState(ActionDescriptor action) {
        // Only action 100 gets a fixed state of 0; every other id uses the base class result.
        if (action.timestamp == 100L) return 0L;
        return super.getActionState(action);
    }

    @Override
    public final void onActionClicked(ActionDescriptor action) {
        // Ids 100 and 1 are not handled here and fall through to the base class.
        if (action.timestamp == 101L) {
            onContinueAction();
        } else if (action.timestamp == 0L) {
            finishWithMessage(null);
        } else {
            super.onActionClicked(action);
        }
    }

    /**
     * Adds the update action (100) before the continue action (101), so 100 appears above 101 in
     * the list.
     */
    @Override
    public final void onCreateActions(ArrayList actions) {
        String updateLabel = getContext().getString(R.string.str02df);
        String rightStickY = AppSettings.INSTANCE.getLogosFolder();

        if ((0x70 & 1) == 1) {
            Logger2.warn("Editable actions cannot also be checked");
            return;
        }

        ActionDescriptor updateDesc = new ActionDescriptor();
        updateDesc.timestamp = -1L;
        new ArrayList();
        updateDesc.timestamp = 100L;
        updateDesc.label = updateLabel;
        updateDesc.title = null;
        // The subtitle shows the folder currently saved in AppSettings, so the user sees the
        // stored value before changing it.
        updateDesc.subtitle = rightStickY;
        updateDesc.hint = null;
        updateDesc.icon = null;
        // Apart from its id, label and subtitle, this descriptor differs from the continue
        // descriptor only in actionType 2 instead of 0.
        updateDesc.actionType = 2;
        updateDesc.modifiers = 524289;
        updateDesc.dataType = 524289;
        updateDesc.priority = 1;
        updateDesc.inputType = 1;
        updateDesc.flags = 112;
        updateDesc.checkable = 0;
        actions.add(updateDesc);

        String continueLabel = getContext().getString(R.string.str0394);
        ActionDescriptor continueDesc = new ActionDescriptor();
        continueDesc.timestamp = -1L;
        new ArrayList();
        continueDesc.timestamp = 101L;
        continueDesc.label = continueLabel;
        continueDesc.title = null;
        continueDesc.subtitle = null;
        continueDesc.hint = null;
        continueDesc.icon = null;
        continueDesc.actionType = 0;
        continueDesc.modifiers = 524289;
        continueDesc.dataType = 524289;
        continueDesc.priority = 1;
        continueDesc.inputType = 1;
        continueDesc.flags = 112;
        continueDesc.checkable = 0;
        actions.add(continueDesc);
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        // Arguments are title, description, an empty breadcrumb and an icon that may be null when
        // the drawable cannot be resolved.
        return new GuidanceStylist.Guidance(
            getString(R.string.str0322),
            getString(R.string.str0323),
            "",
            ViewUtilsKt.getDrawableOrNull(R.drawable.draw013e, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList actions) {
        // Adds button 0, whose click finishes the screen, before button 1.
        String dismissLabel = getContext().getString(R.string.str019b);
        ActionDescriptor dismissDesc = new ActionDescriptor();
        dismissDesc.timestamp = -1L;
        new ArrayList();
        dismissDesc.timestamp = 0L;
        dismissDesc.label = dismissLabel;
        dismissDesc.title = null;
        dismissDesc.subtitle = null;
        dismissDesc.hint = null;
        dismissDesc.icon = null;
        dismissDesc.actionType = 0;
        dismissDesc.modifiers = 524289;
        dismissDesc.dataType = 524289;
        dismissDesc.priority = 1;
        dismissDesc.inputType = 1;
        dismissDesc.flags = 112;
        dismissDesc.checkable = 0;
        actions.add(dismissDesc);

        String refreshLabel = getContext().getString(R.string.str003a);
        ActionDescriptor refreshDesc = new ActionDescriptor();
        refreshDesc.timestamp = -1L;
        new ArrayList();
        // Id 1 has no case in onActionClicked, so its click goes to the base class.
        refreshDesc.timestamp = 1L;
        refreshDesc.label = refreshLabel;
        refreshDesc.title = null;
        refreshDesc.subtitle = null;
        refreshDesc.hint = null;
        refreshDesc.icon = null;
        refreshDesc.actionType = 0;
        refreshDesc.modifiers = 524289;
        refreshDesc.dataType = 524289;
        refreshDesc.priority = 1;
        refreshDesc.inputType = 1;
        refreshDesc.flags = 112;
        refreshDesc.checkable = 0;
        actions.add(refreshDesc);
    }
}
