package com.galtelio;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConfigParser;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ProfileManager;

import java.io.StringReader;

/**
 * Helper that starts the tunnel through OpenVPN for Android's launcher
 * activity (LaunchVPN).
 *
 * Flow:
 *  1. We parse the .ovpn via the library's own ConfigParser.
 *  2. Apply the given username/password into the profile.
 *  3. Stash it in ProfileManager as a temporary profile.
 *  4. Fire LaunchVPN intent with the profile UUID.
 */
public class Vpn {

    static String  sName;
    static boolean sConnecting;
    static long    sConnectAt;

    /** Parse the embedded .ovpn and launch the tunnel. Returns silently
     *  on parse error; the status callback reports real connection state. */
    public static void connect(Context ctx, String name, String ovpn,
                               String username, String password) {
        // sConnecting and sConnectAt start the 30s "connecting" window that status() reports.
        sName = name;
        sConnecting = true;
        sConnectAt = System.currentTimeMillis();
        try {
            // 1) Parse .ovpn text into a fresh VpnProfile
            ConfigParser cp = new ConfigParser();
            cp.parseConfig(new StringReader(ovpn));
            VpnProfile p = cp.convertProfile();

            // 2) Overwrite name + credentials with the given values
            p.mName = name;
            p.mUsername = username;
            p.mPassword = password;

            // 3) No IPv6 default route, block unused address families and
            // clear the secondary DNS.
            p.mUseDefaultRoutev6 = false;
            p.mBlockUnusedAddressFamilies = true;
            p.mDNS2 = "";
            // Allow-list containing only our own package: only this app's
            // traffic goes through the tunnel.
            p.mAllowedAppsVpnAreDisallowed = false;
            java.util.HashSet<String> allowed = new java.util.HashSet<String>();
            allowed.add(ctx.getPackageName());
            p.mAllowedAppsVpn = allowed;

            // 4) Register as a temporary profile so LaunchVPN can find it by UUID
            ProfileManager.setTemporaryProfile(ctx, p);

            // 5) Fire LaunchVPN, which handles the rest
            Intent i = new Intent(ctx, LaunchVPN.class);
            // These extra keys must match what LaunchVPN reads, or it cannot find the temporary
            // profile.
            i.putExtra("de.blinkt.openvpn.shortcutProfileUUID", p.getUUIDString());
            i.putExtra("de.blinkt.openvpn.startReason", "GALTELIO VPN");
            i.setAction(Intent.ACTION_MAIN);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(i);
        } catch (Exception e) {
            // A parse or launch failure clears the flag, so status() reports 0 at once instead of
            // waiting 30s.
            sConnecting = false;
        }
    }

    /** Ask the OpenVPN service to tear down the tunnel. */
    public static void disconnect(Context ctx) {
        // State is cleared before the service call, so label() returns "VPN" even if startService
        // throws.
        sConnecting = false;
        sName = null;
        try {
            Intent i = new Intent(ctx, OpenVPNService.class);
            i.setAction("de.blinkt.openvpn.DISCONNECT_VPN");
            ctx.startService(i);
        } catch (Exception e) {}
    }

    /**
     * True if any network currently has TRANSPORT_VPN.
     */
    public static boolean isConnected(Context ctx) {
        android.net.ConnectivityManager cm =
            (android.net.ConnectivityManager) ctx.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        try {
            // Counts any VPN on the device, not only the tunnel started here. Exceptions are
            // treated as not connected.
            for (android.net.Network n : cm.getAllNetworks()) {
                android.net.NetworkCapabilities caps = cm.getNetworkCapabilities(n);
                if (caps != null && caps.hasTransport(
                        android.net.NetworkCapabilities.TRANSPORT_VPN))
                    return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    /** Human-friendly label that tolerates `sName == null`. */
    public static String label() {
        if (sName == null) return "VPN";
        // Only the first word is kept: "Germany Frankfurt" gives "Germany". A name that starts
        // with a space is returned whole.
        int sp = sName.indexOf(" ");
        return sp > 0 ? sName.substring(0, sp) : sName;
    }

    /** 2 = connected, 1 = connecting, 0 = disconnected. */
    public static int status(Context ctx) {
        // Once a VPN is seen, the pending "connecting" flag is cleared.
        if (isConnected(ctx)) { sConnecting = false; return 2; }
        if (sConnecting) {
            // Give the tunnel up to 30s to come up; otherwise revert to the
            // disconnected state.
            if (System.currentTimeMillis() - sConnectAt < 30_000) return 1;
            sConnecting = false;
        }
        return 0;
    }
}
