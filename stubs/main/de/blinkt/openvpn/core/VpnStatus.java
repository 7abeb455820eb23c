package de.blinkt.openvpn.core;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for OpenVPN for Android's status broadcaster (de.blinkt.openvpn, not served): it holds the
 * listeners of the VPN screens; no tunnel runs here, so none is told of a change.
 */
public class VpnStatus {
    private static final List<StateListener> listeners = new ArrayList<>();

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    public static synchronized void addStateListener(StateListener listener) {
        listeners.add(listener);
    }

    public static synchronized void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }
}
