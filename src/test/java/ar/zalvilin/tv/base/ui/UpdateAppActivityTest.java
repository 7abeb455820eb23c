package ar.zalvilin.tv.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jkqyt.tivi.R;
import com.sun.net.httpserver.HttpExchange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import stubs.StubServer;
import unnamed.AppUtils;

/**
 * A newer version offered: the update screen asks with the release notes, downloads the APK from
 * its address and hands it to the system installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppActivityTest {

    /** The update host: serves this app's own package (the build's resource apk) as the new APK. */
    static final class ApkHost extends StubServer {
        /** Serves a page that is no package instead, as a broken update address does. */
        boolean broken;

        @Override
        protected void handle(HttpExchange exchange) throws IOException {
            byte[] apk = broken ? "<html>moved</html>".getBytes() : Files.readAllBytes(resourceApk());
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        }
    }

    @Test
    public void updateDownloadsAndInstallsTheApk() throws Exception {
        UpdateAppActivity screen = acceptUpdate(false);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void downloadThatIsNoPackageIsReportedAndNothingInstalls() throws Exception {
        UpdateAppActivity screen = acceptUpdate(true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(screen.getString(R.string.str02dd), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** Offers version 9.9.9 from the host, checks the dialog, accepts, and waits for the download's outcome. */
    private static UpdateAppActivity acceptUpdate(boolean broken) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        try (ApkHost host = (ApkHost) new ApkHost().start()) {
            host.broken = broken;
            // The intent that MainStateCallback's update offer starts from the main screen.
            AppUtils.startUpdateActivity(Robolectric.buildActivity(Activity.class).setup().get(), host.baseUrl() + "/app.apk", "9.9.9", "Faster guide");
            Intent intent = shadowOf(app).getNextStartedActivity();
            ActivityController<UpdateAppActivity> controller = Robolectric.buildActivity(UpdateAppActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();

            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.contains("9.9.9") && message.contains("Faster guide"));

            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 200 && !controller.get().isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return controller.get();
        }
    }

    /** The resource apk that the build links (aapt), as Robolectric finds it. */
    static Path resourceApk() throws IOException {
        Properties config = new Properties();
        try (InputStream in = UpdateAppActivityTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return Path.of(config.getProperty("android_resource_apk"));
    }
}
