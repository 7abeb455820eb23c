package com.galtelio;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.jkqyt.tivi.R;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

/**
 * Listens to OpenVPN for Android's VpnStatus updates and mirrors the
 * resulting state into the attached VPN row (its title, status text and
 * background tint): green when connected, amber while connecting, grey
 * status text otherwise. Updates are posted to the UI thread.
 */
public class VpnBadge implements VpnStatus.StateListener, Runnable {

    /** Singleton registered once with VpnStatus. */
    public static VpnBadge sInstance;

    /** Register a row to receive state updates; safe to call repeatedly. */
    public static void attach(View row) {
        // Only one row is tracked: each attach replaces the previous row, which gets no further
        // updates.
        if (row == null) return;
        if (sInstance == null) {
            sInstance = new VpnBadge();
            VpnStatus.addStateListener(sInstance);
        }
        sInstance.row = row;
        // Stops tracking the row while it is off the window, so a destroyed screen is not held.
        row.removeOnAttachStateChangeListener(sInstance.detach);
        row.addOnAttachStateChangeListener(sInstance.detach);
        // Paints the current level at once, without waiting for the next status change.
        row.post(sInstance);
    }

    View row;
    int level = 0;   // 0 disconnected, 1 connecting, 2 connected

    final View.OnAttachStateChangeListener detach = new View.OnAttachStateChangeListener() {
        @Override public void onViewAttachedToWindow(View v) {
            if (row == null) { row = v; v.post(VpnBadge.this); }
        }
        @Override public void onViewDetachedFromWindow(View v) {
            if (row == v) row = null;
        }
    };

    @Override public void run() {
        if (row == null) return;
        View root = row;
        TextView rowTitle  = (TextView) root.findViewById(R.id.vpn_row_title);
        TextView rowStatus = (TextView) root.findViewById(R.id.vpn_row_status);

        if (level == 2) {
            // Connected — green + carries the profile label.
            int col = 0xFF23A55A;
            // The title shows the first word of the profile name, or "VPN" when no name is set.
            if (rowTitle  != null) rowTitle.setText("VPN \u00b7 " + Vpn.label());
            if (rowStatus != null) {
                rowStatus.setText("Connected \u00b7 press to disconnect");
                rowStatus.setTextColor(col);
            }
            row.setBackgroundTintList(ColorStateList.valueOf(col));
        } else if (level == 1) {
            // Connecting — amber.
            int col = 0xFFD9A127;
            if (rowTitle  != null) rowTitle.setText("VPN");
            if (rowStatus != null) {
                rowStatus.setText("Connecting\u2026");
                rowStatus.setTextColor(col);
            }
            row.setBackgroundTintList(ColorStateList.valueOf(col));
        } else {
            // Disconnected — grey status text, default tint.
            int col = 0xFF8FA1BD;
            if (rowTitle  != null) rowTitle.setText("Connect VPN");
            if (rowStatus != null) {
                rowStatus.setText("Not connected");
                rowStatus.setTextColor(col);
            }
            // A null tint restores the row's default background.
            row.setBackgroundTintList(null);
        }
    }

    @Override public void setConnectedVPN(String uuid) {}

    @Override
    public void updateState(String state, String logmessage, int localizedResId,
                            ConnectionStatus level, Intent intent) {
        // Any level not listed here, such as the states while a connection is being set up, counts
        // as connecting (1).
        if      (level == ConnectionStatus.LEVEL_CONNECTED)     this.level = 2;
        else if (level == ConnectionStatus.LEVEL_NOTCONNECTED
              || level == ConnectionStatus.LEVEL_AUTH_FAILED
              || level == ConnectionStatus.LEVEL_VPNPAUSED
              || level == ConnectionStatus.LEVEL_NONETWORK)   this.level = 0;
        else                                                 this.level = 1;
        // Status updates can arrive off the UI thread, so the repaint is posted to the row.
        if (row != null) row.post(this);
    }
}
