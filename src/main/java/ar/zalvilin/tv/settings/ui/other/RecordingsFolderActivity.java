package ar.zalvilin.tv.settings.ui.other;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppSettings;

/**
 * Chooses the folder recordings go to (the recordings settings' "recordingsFolder" row): the
 * system's folder picker opens at the folder set now; a folder chosen is kept with a lasting read
 * and write permission and stored as the setting, as the browse screens' folder picker stores it
 * (ClickCallback 2). The activity closes either way.
 */
public final class RecordingsFolderActivity extends AppCompatActivity {
    private final ActivityResultLauncher<Intent> picker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPicked);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // Read, write and persistable grants (1 + 2 + 64), as the browse screens ask for them.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addFlags(67);
        String current = AppSettings.INSTANCE.getRecordingsFolder();
        if (!current.isEmpty()) {
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(current));
        }
        try {
            picker.launch(intent);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    private void onPicked(ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data != null ? data.getData() : null;
        if (result.getResultCode() == Activity.RESULT_OK && uri != null) {
            getContentResolver().takePersistableUriPermission(uri, 3);
            AppSettings.INSTANCE.recordingsFolderPref.set(uri.toString());
        }
        finish();
    }
}
