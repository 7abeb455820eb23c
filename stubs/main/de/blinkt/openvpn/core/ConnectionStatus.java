package de.blinkt.openvpn.core;

/** Stands for OpenVPN for Android's connection levels (de.blinkt.openvpn, not served). */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED,
    LEVEL_VPNPAUSED,
    LEVEL_NONETWORK
}
