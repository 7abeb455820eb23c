/*
 * Shows a Leanback guided step for choosing a backup location and starting a backup.
 * onCreateActions builds three rows: a location row (id 100), a row that pastes text into it (101)
 * and a start row (102). onCreateButtonActions adds confirm (0) and cancel (1). onActionClicked
 * dispatches on these ids. Confirm finishes the host activity through finishWithResult, which
 * returns either a Uri or the location text. The two activity-result launchers are registered in
 * the constructor. Their results go to LauncherCallback instances tagged 0 and 1.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.leanback.widget.GuidanceStylist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.IntegrityState;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Collections;

public final class BackupFragment extends AbstractDetailsFragment {
    /**
     * Uses the RequestPermission contract, so it launches a permission request and not a file
     * chooser. Only startBackup's last branch uses it.
     */
    public final ActivityResultLauncher filePicker;
    /**
     * Starts an activity for a result with the input built in startBackup's first branch; the
     * result goes to LauncherCallback tag 1.
     */
    public final ActivityResultLauncher fileSaver;

    public BackupFragment() {
        // Launchers must be registered before the fragment reaches the created state, which is why
        // this happens in the constructor; registering later throws IllegalStateException.
        final ActivityResultContracts.RequestPermission pickOptions = new ActivityResultContracts.RequestPermission();
        ActivityResultLauncher pickLauncher = registerForActivityResult(pickOptions, new LauncherCallback(this, 0));
        filePicker = pickLauncher;
        final ActivityResultContracts.StartActivityForResult saveOptions = new ActivityResultContracts.StartActivityForResult();
        ActivityResultLauncher saveLauncher = registerForActivityResult(saveOptions, new LauncherCallback(this, 1));
        fileSaver = saveLauncher;
    }

    /**
     * Does nothing once the fragment has no activity. A non-null uri becomes the intent data. A
     * null uri falls back to the text of row 100, passed through FeatureFlags.withDefault, sent as
     * the BackupUrl extra.
     */
    public final void finishWithResult(Uri uri) {
        Activity activity = getActivity();
        if (activity == null) return;

        Intent data = new Intent();
        if (uri != null) {
            data.setData(uri);
        } else {
            String state = getItemText(100L);
            String backupUrl = FeatureFlags.withDefault(state);
            data.putExtra("ar.zalvilin.tv.settings.BackupUrl", backupUrl);
        }
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the caller read a returned
        // Uri.
        data.addFlags(1);
        // -1 is Activity.RESULT_OK; the activity is then finished, so the caller receives this
        // intent.
        activity.setResult(-1, data);
        activity.finish();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once views exist, the action list moves to the start-backup row (102), found by id
        // rather than by a fixed position.
        int newPos = findIndexById(102L);
        selectPosition(actionAdapter, newPos);
    }

    /**
     * Id 100 is the location row, the same id that getActionState and the paste action refer to.
     */
    @Override
    public final Long getDefaultSelectedId() {
        return 100L;
    }

    /**
     * Checked in priority order: with storage access the file picker opens for a "tmb" file, where
     * all-files access can be asked DownloadActivity opens, otherwise the storage permission is
     * asked. Each path returns, so only one screen opens.
     */
    public final void startBackup() {
        boolean override = FeatureFlags.hasStorageAccess();
        if (override) {
            Object input = DelayCoroutine.create(this, getString(R.string.str0392), false,
                    Collections.singletonList("tmb"), null, 88);
            fileSaver.launch(input, null);
            return;
        } else if (FeatureFlags.canRequestStorage()) {
            // The activity reference is taken before the check, so DownloadActivity is launched
            // from it whichever way the check goes.
            ActivityRef ref = getActivityRef();
            // Integrity check; on a mismatch the loop below never ends.
            byte[] signature = SignatureData.bytes;
            if (signature != null && ((byte) (signature[412] - ReferenceData.getBytes()[412]) != 118
                    || F.INSTANCE.sM1eT(412) != signature[419] + 73)) {
                int i;
                for (i = IntegrityState.counter; i
                        != IntegrityState.counter + 0.1; i++) {}
                Byte b = ByteLookup.find(48616 * i, signature);
                int byteValue;
                if (b != null) {
                    byteValue = b.byteValue();
                } else {
                    byteValue = IntegrityState.counter;
                    IntegrityState.counter = byteValue + 1;
                }
                IntegrityState.counter = byteValue;
                boolean enabled = ViewUtilsKt.enabled;
            } else {
                IntegrityState.refresh();
            }
            // Passes null as the third argument, so no extra data is given to DownloadActivity
            // here.
            FeatureFlags.launchActivity(ref, DownloadActivity.class, null);
            return;
        } else {
            // Reached only when neither storage check passes; the permission result arrives at
            // LauncherCallback tag 0.
            FeatureFlags.requestPermission(filePicker, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * The location row (100) always reports state 0; every other id defers to the base class.
     */
    @Override
    public final long getActionState(ActionDescriptor action) {
        long id = action.timestamp;
        if (id == 100L) return 0L;
        return super.getActionState(action);
    }

    @Override
    public final void onActionClicked(ActionDescriptor action) {
        // Ids: 101 pastes into the location row, 102 starts the backup, 0 (confirm) finishes, and
        // anything else, such as cancel (1), goes to the base class.
        long tag = action.timestamp;
        if (tag == 101L) {
            // With no text on the clipboard, nothing changes and focus stays put.
            String path = FeatureFlags.readText();
            if (path == null) return;
            String value = path;
            // The row is looked up by id, so the order in onCreateActions can change;
            // notifyActionChanged then redraws only that row.
            int index = findIndexById(100L);
            ((ActionDescriptor) actions.get(index)).subtitle = value;
            notifyActionChanged(index);
            long childId = 0L;
            // After pasting, focus moves to the sub-action whose id is 0 in the sub-action list.
            int childPos = positionOfId(childId);
            selectPosition(subActionAdapter, childPos);
            return;
        } else if (tag == 102L) {
            startBackup();
            return;
        }
        if (tag == 0L) {
            Uri emptyPath = null;
            // Null makes finishWithResult send the typed location as the BackupUrl extra instead
            // of a Uri.
            finishWithResult(emptyPath);
        } else {
            super.onActionClicked(action);
        }
    }

    @Override
    public final void onCreateActions(ArrayList actions) {
        String locationLabel = requireContext().getString(R.string.str02cf);
        // Always true: the flags below carry no checked bit.
        if ((0x70 & 1) != 1) {
            ActionDescriptor locationAction = new ActionDescriptor();
            // The -1 id is replaced two lines below; every row built here ends with a fixed id.
            locationAction.timestamp = -1L;
            new ArrayList<>();
            locationAction.timestamp = 100L;
            locationAction.label = locationLabel;
            locationAction.title = null;
            locationAction.subtitle = null;
            locationAction.hint = null;
            locationAction.icon = null;
            // Only the location row uses actionType 2; the paste and start rows use 0.
            locationAction.actionType = 2;
            locationAction.modifiers = 524289;
            locationAction.dataType = 524289;
            locationAction.priority = 1;
            locationAction.inputType = 1;
            locationAction.flags = 112;
            locationAction.checkable = 0;
            actions.add(locationAction);

            String browseLabel = requireContext().getString(R.string.str0339);
            ActionDescriptor browseAction = new ActionDescriptor();
            browseAction.timestamp = -1L;
            new ArrayList<>();
            browseAction.timestamp = 101L;
            browseAction.label = browseLabel;
            browseAction.title = null;
            browseAction.subtitle = null;
            browseAction.hint = null;
            browseAction.icon = null;
            browseAction.actionType = 0;
            browseAction.modifiers = 524289;
            browseAction.dataType = 524289;
            browseAction.priority = 1;
            browseAction.inputType = 1;
            browseAction.flags = 112;
            browseAction.checkable = 0;
            actions.add(browseAction);

            String backupLabel = requireContext().getString(R.string.str0395);
            ActionDescriptor backupAction = new ActionDescriptor();
            backupAction.timestamp = -1L;
            new ArrayList<>();
            backupAction.timestamp = 102L;
            backupAction.label = backupLabel;
            backupAction.title = null;
            backupAction.subtitle = null;
            backupAction.hint = null;
            backupAction.icon = null;
            backupAction.actionType = 0;
            backupAction.modifiers = 524289;
            backupAction.dataType = 524289;
            backupAction.priority = 1;
            backupAction.inputType = 1;
            backupAction.flags = 112;
            backupAction.checkable = 0;
            actions.add(backupAction);
            return;
        }
        ErrorUtils.fail("Editable actions cannot also be checked");
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        String tag = "";
        return new GuidanceStylist.Guidance(
                getString(R.string.str0283),
                getString(R.string.str0284),
                tag,
                ViewUtilsKt.getDrawableOrNull(R.drawable.draw0139, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList actions) {
        String confirmLabel = requireContext().getString(R.string.str0091);
        ActionDescriptor confirmAction = new ActionDescriptor();
        confirmAction.timestamp = -1L;
        new ArrayList<>();
        confirmAction.timestamp = 0L;
        confirmAction.label = confirmLabel;
        confirmAction.title = null;
        confirmAction.subtitle = null;
        confirmAction.hint = null;
        confirmAction.icon = null;
        confirmAction.actionType = 0;
        confirmAction.modifiers = 524289;
        confirmAction.dataType = 524289;
        confirmAction.priority = 1;
        confirmAction.inputType = 1;
        confirmAction.flags = 112;
        confirmAction.checkable = 0;
        actions.add(confirmAction);

        String cancelLabel = requireContext().getString(R.string.str003a);
        ActionDescriptor cancelAction = new ActionDescriptor();
        cancelAction.timestamp = -1L;
        new ArrayList<>();
        cancelAction.timestamp = 1L;
        cancelAction.label = cancelLabel;
        cancelAction.title = null;
        cancelAction.subtitle = null;
        cancelAction.hint = null;
        cancelAction.icon = null;
        cancelAction.actionType = 0;
        cancelAction.modifiers = 524289;
        cancelAction.dataType = 524289;
        cancelAction.priority = 1;
        cancelAction.inputType = 1;
        cancelAction.flags = 112;
        cancelAction.checkable = 0;
        actions.add(cancelAction);
    }
}
