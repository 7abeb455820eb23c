package de.blinkt.openvpn;

import android.app.Activity;

/**
 * Stands for OpenVPN for Android's launcher activity (de.blinkt.openvpn, not served): it is started
 * with the UUID of the temporary profile to connect; this stand-in opens no tunnel.
 */
public class LaunchVPN extends Activity {
}
