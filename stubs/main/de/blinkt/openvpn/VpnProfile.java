package de.blinkt.openvpn;

import java.util.HashSet;
import java.util.UUID;

/**
 * Stands for OpenVPN for Android's connection profile (de.blinkt.openvpn, not served): the fields
 * that com.galtelio.Vpn sets before it hands the profile on, and its id.
 */
public class VpnProfile {
    private final UUID uuid = UUID.randomUUID();
    public String mName;
    public String mUsername;
    public String mPassword;
    /** The remote servers of the .ovpn text, as "host port". */
    public String[] mRemotes;
    public boolean mUseDefaultRoutev6 = true;
    public boolean mBlockUnusedAddressFamilies;
    public String mDNS2 = "";
    public boolean mAllowedAppsVpnAreDisallowed = true;
    public HashSet<String> mAllowedAppsVpn = new HashSet<>();

    public String getUUIDString() {
        return uuid.toString();
    }
}
