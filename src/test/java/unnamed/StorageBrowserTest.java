package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The file picker's browser lists a local folder as the picker shows it: its folders and the files
 * with the asked extension, hidden ones left out, by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageBrowserTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsFoldersAndMatchingFilesByName() throws Exception {
        folder.newFolder("Zeta");
        folder.newFolder("backups");
        folder.newFile("a.tmb");
        folder.newFile("notes.txt");
        folder.newFile(".hidden.tmb");

        // As the restore's picker makes it (BackupFragment asks for "tmb" files).
        StorageBrowser browser = new StorageBrowser(folder.getRoot().getPath(), false, Collections.singletonList("tmb"), false);
        List<?> entries = null;
        for (int i = 0; i < 100 && entries == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            entries = (List<?>) browser.lock.getValue();
        }
        assertNotNull(entries);

        List<String> shown = new ArrayList<>();
        for (Object item : entries) {
            StorageEntry entry = (StorageEntry) item;
            shown.add(entry.title + (entry.isDirectory ? "/" : ""));
        }
        assertEquals(List.of("a.tmb", "backups/", "Zeta/"), shown);
    }
}
