/*
 * Runs the app's backup job and then its restore job, and checks that the data comes back. The
 * first test writes a probe database file and a probe settings file. It backs them up into a
 * temporary folder and expects a success event and exactly one .tmb file there. It then changes
 * both files, restores from that .tmb file, and checks that the earlier contents are on disk
 * again. The second test hands the backup job a content: tree address served by FolderProvider.
 * That provider maps document ids to files under its static root, so the backup still lands in the
 * temporary folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The general screen's backup writes the app's data into the chosen folder; the restore screen's
 * job puts a changed database file and settings file back from it and reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class AppBackupTest {

    /**
     * Each test gets a fresh folder that is deleted afterwards, so the count of exactly one .tmb
     * file holds per test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void backupThenRestoreBringsTheDataBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The probe values "before" and "pt" are what the restore must bring back; both are
        // overwritten after the backup.
        File db = app.getDatabasePath("probe.db");
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), "before".getBytes(StandardCharsets.UTF_8));
        app.getSharedPreferences("probe", 0).edit().putString("language", "pt").commit();

        // As GeneralSettingsFragment.grantStorageAccess launches it for the chosen folder.
        EventSubscriberViewModel settings = new EventSubscriberViewModel();
        // runBlocking returns only once the backup coroutine has finished; the event it posts is
        // then delivered by idling the main looper.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new FavoriteStateUpdater(folder.getRoot().getPath(), settings, null, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new FavoriteChanged(true), settings.eventBus.getValue());
        File[] backups = folder.getRoot().listFiles((dir, name) -> name.endsWith(".tmb"));
        assertEquals(1, backups.length);

        // Both files change after the backup, so the restore has to write over them: without a
        // restore, the database would still read "after".
        Files.write(db.toPath(), "after".getBytes(StandardCharsets.UTF_8));
        app.getSharedPreferences("probe", 0).edit().putString("language", "de").commit();

        // As RestoreBackupActivity.onResult launches it for the picked file, past its
        // NativeCore.isAvailable check (false here).
        StateHolderViewModel restore = new StateHolderViewModel();
        CoroutineLauncher.runBlocking(new PlayerCoroutineLambda(backups[0].getPath(), restore, null, 19));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new BackupExtractedEvent(true), restore.state.getValue());
        // Reading "before" shows that the restore replaced the file's bytes rather than leaving
        // the changed ones.
        assertEquals("before", new String(Files.readAllBytes(db.toPath()), StandardCharsets.UTF_8));
        // The settings file comes back too; the app reads it after the restart that follows.
        File prefs = new File(app.getApplicationInfo().dataDir, "shared_prefs/probe.xml");
        // The check reads the settings XML on disk, not SharedPreferences, whose in-memory copy
        // still holds "de"; ">pt<" is the restored value as element text.
        assertTrue(new String(Files.readAllBytes(prefs.toPath()), StandardCharsets.UTF_8).contains(">pt<"));
    }

    /** A folder chosen through the system picker arrives as a content: tree address. */
    @Test
    public void backupGoesIntoAFolderPickedThroughTheSystemPicker() throws Exception {
        // The static root must be set before any document is opened, since openDocument resolves
        // every id against it.
        FolderProvider.root = folder.getRoot();
        ProviderInfo info = new ProviderInfo();
        // The authority must match the one in the tree address built below, or the address would
        // not reach this provider.
        info.authority = "unnamed.test.documents";
        info.exported = true;
        info.grantUriPermissions = true;
        // DocumentsProvider refuses to attach unless the provider is exported, grants URI
        // permissions and guards reads and writes with MANAGE_DOCUMENTS, so all four fields are
        // set.
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(FolderProvider.class).create(info);

        EventSubscriberViewModel settings = new EventSubscriberViewModel();
        String tree = DocumentsContract.buildTreeDocumentUri(info.authority, "root").toString();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FavoriteStateUpdater(tree, settings, null, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new FavoriteChanged(true), settings.eventBus.getValue());
        assertEquals(1, folder.getRoot().listFiles((dir, name) -> name.endsWith(".tmb")).length);
    }

    /** The documents of one folder, as a storage app shows them to the system picker. */
    public static class FolderProvider extends DocumentsProvider {
        static File root;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor queryRoots(String[] projection) {
            return new MatrixCursor(new String[]{DocumentsContract.Root.COLUMN_ROOT_ID});
        }

        @Override
        public Cursor queryDocument(String documentId, String[] projection) {
            return new MatrixCursor(new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        }

        @Override
        public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
            return new MatrixCursor(new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        }

        @Override
        public boolean isChildDocument(String parentDocumentId, String documentId) {
            // Any id counts as a child of any parent, so every tree check passes.
            return true;
        }

        @Override
        public String createDocument(String parentDocumentId, String mimeType, String displayName) {
            // The display name becomes the document id, so the file opened later is
            // root/displayName; this is why the .tmb file appears directly in the temporary
            // folder.
            return displayName;
        }

        @Override
        public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal)
                throws java.io.FileNotFoundException {
            // The caller's mode string, such as "w", is turned into open flags for the file under
            // root.
            return ParcelFileDescriptor.open(new File(root, documentId), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
