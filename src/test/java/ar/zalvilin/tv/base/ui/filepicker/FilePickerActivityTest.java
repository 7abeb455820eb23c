package ar.zalvilin.tv.base.ui.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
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
 * its listing fails and the picker shows it empty, from where ".." leads back to the roots. With a
 * Samba server (Debian's smbd, started by the test on localhost's SMB port 445, the one smbj's
 * connect takes) the picker lists the server's shares, the share's files, and picks one.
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

    @Test
    public void picksAFileFromAnSmbShare() throws Exception {
        File share = folder.newFolder("share");
        Files.writeString(new File(share, "backup_2.tmb").toPath(), "backup");
        folder.newFile("share/notes.txt");
        Process smbd = startSmbd(share);
        try {
            AppSettings.init(RuntimeEnvironment.getApplication());
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("networkFolderAddress", "localhost")
                    .putString("networkFolderUserName", System.getProperty("user.name"))
                    .putString("networkFolderPassword", "picker-pw").commit();
            Intent intent = new Intent().putExtra("ar.zalvilin.tv.base.Args",
                    new PickerArgs(true, false, "", false, "", true, List.of("tmb")));
            FilePickerActivity activity = Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
            FilePickerFragment picker = (FilePickerFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            waitForListing(picker);

            picker.onActionClicked(row(picker, "localhost"));
            waitForListing(picker);
            assertEquals(List.of("..", "media"), entryLabels(picker));
            picker.onActionClicked(row(picker, "media"));
            waitForListing(picker);
            assertTrue(entryLabels(picker).toString(), entryLabels(picker).contains("backup_2.tmb"));
            assertFalse(entryLabels(picker).contains("notes.txt"));
            picker.onActionClicked(row(picker, "backup_2.tmb"));
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals(Uri.parse("smb://localhost/media/backup_2.tmb"), shadowOf(activity).getResultIntent().getData());
        } finally {
            smbd.destroy();
            smbd.waitFor();
            // smbd starts its RPC helper (samba-dcerpcd, the share list's srvsvc) in a session of
            // its own; it is found by this test's configuration file and stopped with its workers.
            String conf = new File(folder.getRoot(), "samba/smb.conf").getPath();
            ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("").contains(conf)
                    && p.info().command().orElse("").endsWith("/samba-dcerpcd")).forEach(ProcessHandle::destroy);
        }
    }

    /**
     * Debian's smbd with a share "media" on the folder, its own state in the temp folder, and the
     * test's user (its Unix account) signed in with a password set by smbpasswd: smbj 0.13 can't
     * set up a guest session on SMB 3 (it derives the keys from a session key it hasn't got).
     */
    private Process startSmbd(File share) throws Exception {
        File dir = folder.newFolder("samba");
        String conf = """
                [global]
                server role = standalone server
                private dir = %1$s/private
                lock directory = %1$s/lock
                state directory = %1$s/state
                cache directory = %1$s/cache
                pid directory = %1$s/pid
                ncalrpc dir = %1$s/ncalrpc
                passdb backend = tdbsam:%1$s/passdb.tdb
                interfaces = lo
                bind interfaces only = yes
                smb ports = 445
                disable netbios = yes
                load printers = no
                [media]
                path = %2$s
                read only = yes
                """.formatted(dir.getPath(), share.getPath());
        for (String d : new String[] {"private", "lock", "state", "cache", "pid", "ncalrpc"}) {
            new File(dir, d).mkdir();
        }
        File confFile = new File(dir, "smb.conf");
        Files.writeString(confFile.toPath(), conf);
        Process passwd = new ProcessBuilder("/usr/bin/smbpasswd", "-c", confFile.getPath(), "-s", "-a",
                System.getProperty("user.name")).redirectErrorStream(true).start();
        passwd.getOutputStream().write("picker-pw\npicker-pw\n".getBytes());
        passwd.getOutputStream().close();
        assertEquals(new String(passwd.getInputStream().readAllBytes()), 0, passwd.waitFor());
        Process smbd = new ProcessBuilder("/usr/sbin/smbd", "--foreground", "--debug-stdout",
                "--configfile=" + confFile.getPath()).redirectErrorStream(true)
                .redirectOutput(new File(dir, "smbd.log")).start();
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("localhost", 445)) {
                return smbd;
            } catch (java.io.IOException e) {
                if (i == 100 || !smbd.isAlive()) {
                    smbd.destroy();
                    throw new AssertionError("smbd did not start: " + Files.readString(new File(dir, "smbd.log").toPath()), e);
                }
                Thread.sleep(100);
            }
        }
    }

    private static void waitForListing(FilePickerFragment picker) throws InterruptedException {
        for (int i = 0; i < 800 && (picker.navigating || i == 0); i++) {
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
