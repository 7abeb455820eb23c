package ar.zalvilin.tv.base.ui.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionDescriptor;
import unnamed.AppSettings;
import unnamed.FilePickerFragment;
import unnamed.PickerArgs;

/**
 * The file picker: a local folder is listed and a file picked from it; the SMB server set in the
 * settings is offered among the roots, and when it can't be reached (no server on localhost here)
 * its listing fails and the picker shows it empty, from where ".." leads back to the roots.
 */
@RunWith(RobolectricTestRunner.class)
public class FilePickerActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void picksALocalFileAndComesBackFromAnUnreachableShare() throws Exception {
        AppSettings.init(RuntimeEnvironment.getApplication());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("networkFolderAddress", "localhost").commit();
        File backup = folder.newFile("backup_1.tmb");
        folder.newFile("notes.txt");

        // A file pick with SMB, as BackupFragment's restore asks for "tmb" files.
        Intent intent = new Intent().putExtra("ar.zalvilin.tv.base.Args",
                new PickerArgs(true, false, "", false, "", true, List.of("tmb")));
        FilePickerActivity activity = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
        FilePickerFragment picker = (FilePickerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitForListing(picker);
        assertTrue(labels(picker).toString(), labels(picker).contains("localhost"));

        picker.onActionClicked(row(picker, "localhost"));
        waitForListing(picker);
        assertEquals(List.of(".."), entryLabels(picker));
        picker.onActionClicked(row(picker, ".."));
        waitForListing(picker);
        assertTrue(labels(picker).contains("localhost"));

        // A local folder, as a root's folder row opens it.
        picker.openFolder(folder.getRoot().getPath(), false, false);
        waitForListing(picker);
        assertEquals(List.of("..", "backup_1.tmb"), entryLabels(picker));
        picker.onActionClicked(row(picker, "backup_1.tmb"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.parse(backup.getPath()), shadowOf(activity).getResultIntent().getData());
        assertTrue(activity.isFinishing());
    }

    private static void waitForListing(FilePickerFragment picker) throws InterruptedException {
        for (int i = 0; i < 200 && (picker.navigating || i == 0); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> labels(FilePickerFragment picker) {
        List<String> shown = new ArrayList<>();
        for (ActionDescriptor a : picker.items) {
            shown.add(String.valueOf(a.label));
        }
        return shown;
    }

    /** The rows of the folder's entries (ids from 100 up), without the picker's fixed rows. */
    private static List<String> entryLabels(FilePickerFragment picker) {
        List<String> shown = new ArrayList<>();
        for (ActionDescriptor a : picker.items) {
            if (a.timestamp >= 100L) shown.add(String.valueOf(a.label));
        }
        return shown;
    }

    private static ActionDescriptor row(FilePickerFragment picker, String label) {
        for (ActionDescriptor a : picker.items) {
            if (label.equals(String.valueOf(a.label))) return a;
        }
        throw new AssertionError("no row " + label + " in " + labels(picker));
    }
}
