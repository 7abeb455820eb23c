package ar.zalvilin.tv.settings.ui.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.jkqyt.tivi.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import unnamed.CoroutineLauncher;
import unnamed.PlayerCoroutineLambda;
import unnamed.StateHolderViewModel;

/**
 * A damaged backup file opened with the restore screen: the restore fails with the screen's own
 * error, the screen closes and the app's data stays. Begins behind the core check
 * (NativeCore.isAvailable, false here): the test runs the restore as onResult launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreBackupActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void damagedBackupGivesTheRestoreError() throws Exception {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("probe.db");
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        File damaged = folder.newFile("backup_1.tmb");
        Files.write(damaged.toPath(), "PK\u0003\u0004 cut short".getBytes(StandardCharsets.ISO_8859_1));

        Uri uri = Uri.fromFile(damaged);
        RestoreBackupActivity screen = Robolectric.buildActivity(RestoreBackupActivity.class,
                new Intent(Intent.ACTION_VIEW, uri)).setup().get();
        CoroutineLauncher.runBlocking(new PlayerCoroutineLambda(uri.toString(),
                (StateHolderViewModel) screen.viewModel.getValue(), null, 19));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.str02dc), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("kept", new String(Files.readAllBytes(db.toPath()), StandardCharsets.UTF_8));
    }
}
