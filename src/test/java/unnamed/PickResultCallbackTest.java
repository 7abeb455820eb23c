package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The backup folder (the general screen's launchers, answered by PickResultCallback): Backup opens
 * the file picker for a folder, and the picked folder is handed to the guard library
 * (AppPreferences, which can't initialise here) before it is taken. Past that, the folder's
 * access answer keeps the access and writes the backup into the folder; a refused one says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PickResultCallbackTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private GeneralSettingsTest.Host activity;
    private GeneralSettingsFragment screen;

    @Before
    public void openScreen() {
        app = RuntimeEnvironment.getApplication();
        AppSettings.init(app);
        // All-files access, which the backup asks for on SDK 30 and later.
        ShadowEnvironment.addExternalDir(folder.getRoot().getPath());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        activity = Robolectric.buildActivity(GeneralSettingsTest.Host.class).setup().get();
        screen = new GeneralSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backupPicksAFolderThatGoesToTheGuard() {
        ViewUtilsKt.lastKeyTime = 0L;
        screen.findPreference("backupData").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("ar.zalvilin.tv.base.ui.filepicker.FilePickerActivity", picker.intent.getComponent().getClassName());
        PickerArgs args = picker.intent.getParcelableExtra("ar.zalvilin.tv.base.Args");
        assertTrue(args.pickDirectories);

        Intent picked = new Intent().setData(Uri.fromFile(folder.getRoot()));
        assertThrows(LinkageError.class,
                () -> shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked));
        assertEquals("", screen.backupFolderPath);
    }

    @Test
    public void grantedAccessIsKeptAndTheBackupWritten() throws Exception {
        // As the picked folder's answer sets it past the guard.
        screen.backupFolderPath = folder.getRoot().getPath();
        Uri volume = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ABackups");

        new GeneralSettingsResult(screen, 1).onActivityResult(
                new androidx.activity.result.ActivityResult(Activity.RESULT_OK, new Intent().setData(volume)));

        assertEquals(volume, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        File[] backups = new File[0];
        for (int i = 0; i < 200 && backups.length == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            backups = folder.getRoot().listFiles((dir, name) -> name.endsWith(".tmb"));
        }
        assertEquals(1, backups.length);
    }

    @Test
    public void refusedAccessSaysSo() {
        new GeneralSettingsResult(screen, 1).onActivityResult(
                new androidx.activity.result.ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals(app.getString(com.jkqyt.tivi.R.string.str01ff), ShadowToast.getTextOfLatestToast());
    }
}
