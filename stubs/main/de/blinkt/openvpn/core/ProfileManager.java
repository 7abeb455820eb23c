package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

/**
 * Stands for OpenVPN for Android's profile store (de.blinkt.openvpn, not served): it keeps the one
 * temporary profile that LaunchVPN is started for.
 */
public class ProfileManager {
    public static VpnProfile temporaryProfile;

    public static void setTemporaryProfile(Context context, VpnProfile profile) {
        temporaryProfile = profile;
    }
}
