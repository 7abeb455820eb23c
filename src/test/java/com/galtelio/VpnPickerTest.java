/*
 * Tests the VPN picker from its filled-in server arrays onward. Each test sets one server at index
 * 0 of the parallel name, config, url, user and password arrays, calls run() to build the list on
 * an anchor view, and clicks the entry. With an empty inline config the picker downloads one from
 * the server's url. It either starts OpenVPN's LaunchVPN with a temporary profile built from that
 * config, or shows a failure toast when the download fails. Local HTTP servers answer every path
 * with a fixed config or with a 404.
 */
package com.galtelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpExchange;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ProfileManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;

/**
 * The VPN picker lists the panel's servers and a picked one starts the tunnel through OpenVPN's
 * launcher (its stand-in), with the config the panel serves at the server's url. The list itself
 * comes from vpns.php through the request signer (com.a.c.sign, native; the library is absent),
 * so the test begins past that call, with the list as run() reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnPickerTest {

    /** The panel's config download for a server listed by url. */
    static final class OvpnPanel extends StubServer {
        @Override
        protected void handle(HttpExchange exchange) throws IOException {
            // Every path gets the same config; its remote line is what the profile's first remote
            // must become.
            send(exchange, 200, "application/x-openvpn-profile", "client\ndev tun\nremote de.vpn.test 1194\n");
        }
    }

    @Test
    public void pickedServerStartsTheVpnWithThePanelsConfig() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        try (OvpnPanel panel = (OvpnPanel) new OvpnPanel().start()) {
            VpnPicker picker = new VpnPicker();
            // The picker needs an attached view as the anchor for its list.
            picker.anchor = anchor;
            picker.names = new String[]{"Germany Frankfurt"};
            // An empty inline config makes the picker fetch one from the url at the same index.
            picker.ovpns = new String[]{""};
            picker.urls = new String[]{panel.baseUrl() + "/de.ovpn"};
            picker.users = new String[]{"viewer"};
            picker.passes = new String[]{"pw"};
            // The shown label differs from the name, so the list check confirms that the displays
            // list is what is shown.
            picker.displays = new ArrayList<>(Collections.singletonList("DE  Germany Frankfurt"));
            picker.uiMode = true;
            picker.run();
            assertEquals("DE  Germany Frankfurt", picker.listView.getAdapter().getItem(0));

            // Clicking position 0 selects index 0 of every parallel array.
            picker.onItemClick(picker.listView, null, 0, 0);
            Intent launch = null;
            // The config downloads off the main thread; this waits up to about 5 s for the started
            // activity.
            for (int i = 0; i < 100 && launch == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                launch = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            assertNotNull(launch);
            assertEquals(LaunchVPN.class.getName(), launch.getComponent().getClassName());
            // Registered in the manifest, so a device can start it.
            assertNotNull(activity.getPackageManager().resolveActivity(launch, 0));
            // The picker leaves its built profile in ProfileManager's temporary slot, and the
            // launch intent refers to it by UUID.
            VpnProfile profile = ProfileManager.temporaryProfile;
            assertEquals(profile.getUUIDString(), launch.getStringExtra("de.blinkt.openvpn.shortcutProfileUUID"));
            assertEquals("Germany Frankfurt", profile.mName);
            assertEquals("viewer", profile.mUsername);
            // The config line "remote de.vpn.test 1194" becomes the remote "de.vpn.test 1194".
            assertEquals("de.vpn.test 1194", profile.mRemotes[0]);
            // The tunnel's allowed apps include this app's package.
            assertTrue(profile.mAllowedAppsVpn.contains(activity.getPackageName()));
            // Connecting until the tunnel shows up.
            assertEquals(1, Vpn.status(activity));
        }
    }

    /** A config the panel no longer serves. */
    static final class MissingOvpnPanel extends StubServer {
        @Override
        protected void handle(HttpExchange exchange) throws IOException {
            // Every request fails, so the click can never produce a config.
            send(exchange, 404, "text/plain", "not found");
        }
    }

    @Test
    public void failedConfigDownloadTellsTheUser() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        try (MissingOvpnPanel panel = (MissingOvpnPanel) new MissingOvpnPanel().start()) {
            VpnPicker picker = new VpnPicker();
            picker.anchor = anchor;
            picker.names = new String[]{"Germany Frankfurt"};
            picker.ovpns = new String[]{""};
            picker.urls = new String[]{panel.baseUrl() + "/de.ovpn"};
            // Empty credentials are enough here, since the failure comes from the download alone.
            picker.users = new String[]{""};
            picker.passes = new String[]{""};
            picker.displays = new ArrayList<>(Collections.singletonList("DE  Germany Frankfurt"));
            picker.uiMode = true;
            picker.run();

            picker.onItemClick(picker.listView, null, 0, 0);
            // Waits up to about 5 s for a toast; none existing yet means the download is still
            // running.
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("VPN connection failed", ShadowToast.getTextOfLatestToast());
            // After a failed download no activity is started, so LaunchVPN is never reached.
            assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        }
    }
}
