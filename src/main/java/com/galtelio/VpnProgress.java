/*
 * Shows a full-screen dialog that tracks the connection state of one VPN server. show() builds the
 * views, wires the buttons and registers this object as a VpnStatus state listener. updateState()
 * turns each reported ConnectionStatus into a level and a status string, stores both in fields,
 * and posts this object so run() applies them to the views. The buttons disconnect in place,
 * reopen a VpnPicker from the same anchor, or close the dialog. The registered flag lets both
 * cleanup() and onDismiss() unregister the listener without removing it twice.
 */
package com.galtelio;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jkqyt.tivi.R;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

/**
 * Full-screen connection overlay. Buttons: DISCONNECT · CHANGE · CLOSE.
 * Status text + spinner update on VPN state changes via StateListener.
 */
public class VpnProgress implements VpnStatus.StateListener, Runnable,
        View.OnClickListener, DialogInterface.OnDismissListener {

    Dialog dialog;
    Context ctx;
    View anchor;
    TextView tvName, tvStatus;
    View spinner, btnDisc, btnChange;
    String serverName;
    /**
     * True from addStateListener until the first removal; cleanup() and onDismiss() both check and
     * clear it.
     */
    boolean registered;
    /**
     * Holds 0 for idle, 1 for connecting and 2 for connected; written by updateState() and read by
     * run().
     */
    int    level;
    String statusText;

    /**
     * The anchor view is kept so the CHANGE button can reopen the picker from the same view.
     */
    public void show(View anchorView, String name) {
        anchor = anchorView;
        serverName = name;
        Context c = anchorView.getContext();
        ctx = c;
        Dialog d = new Dialog(c);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(c).inflate(R.layout.vpn_progress, null);
        d.setContentView(root);
        Window w = d.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(0x00000000));
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        tvName = (TextView)root.findViewById(R.id.vpn_prog_name);
        if (tvName != null) tvName.setText(name);
        tvStatus = (TextView)root.findViewById(R.id.vpn_prog_status);
        spinner = root.findViewById(R.id.vpn_prog_spinner);
        btnDisc = root.findViewById(R.id.vpn_prog_disconnect);
        if (btnDisc != null) btnDisc.setOnClickListener(this);
        btnChange = root.findViewById(R.id.vpn_prog_change);
        if (btnChange != null) btnChange.setOnClickListener(this);
        View x = root.findViewById(R.id.vpn_prog_close);
        if (x != null) x.setOnClickListener(this);
        dialog = d;
        // Set before show() so a dismissal by any route, such as the back key, still unregisters
        // the state listener.
        d.setOnDismissListener(this);
        d.show();
        if (x != null) x.requestFocus(); // D-pad default on Close
        VpnStatus.addStateListener(this);
        registered = true;
    }

    // -- StateListener --
    @Override public void setConnectedVPN(String uuid) {}

    @Override
    public void updateState(String state, String logmessage, int localizedResId,
                            ConnectionStatus level, Intent Intent) {
        // Map the connection status to 0 = idle, 1 = connecting, 2 = connected.
        int lvl = 1;  // default = connecting
        // For example, LEVEL_CONNECTED gives 2, LEVEL_AUTH_FAILED gives 0, and any status not
        // listed here stays at 1.
        if (level == ConnectionStatus.LEVEL_CONNECTED) lvl = 2;
        else if (level == ConnectionStatus.LEVEL_NOTCONNECTED
                || level == ConnectionStatus.LEVEL_AUTH_FAILED
                || level == ConnectionStatus.LEVEL_VPNPAUSED
                || level == ConnectionStatus.LEVEL_NONETWORK) lvl = 0;
        this.level = lvl;
        // Resolve the status text here; run() applies it on the UI thread.
        String s = state;
        // A resource id of 0 means there is no localized text, so the raw state string is kept.
        if (localizedResId != 0) {
            try {
                Context c = ctx;
                if (c != null) s = c.getString(localizedResId);
            } catch (Exception e) { /* keep state */ }
        }
        // These override the localized text: level 2 always reads "Connected", and level 0 with
        // state "NOPROCESS" reads "Disconnected".
        if (lvl == 2) s = "Connected";
        else if (lvl == 0 && "NOPROCESS".equals(state)) s = "Disconnected";
        statusText = s;
        // Posting through the view runs run() on that view's UI thread; nothing is shown if the
        // layout has no status view.
        if (tvStatus != null) tvStatus.post(this);
    }

    @Override public void run() {
        // The spinner is visible only at level 1, and the disconnect button is hidden only at
        // level 0.
        if (tvStatus == null) return;
        if (statusText != null) tvStatus.setText(statusText);
        int lvl = level;
        if (spinner != null) {
            if (lvl == 1) spinner.setVisibility(View.VISIBLE);
            else          spinner.setVisibility(View.GONE);
        }
        if (lvl == 2) {
            tvStatus.setTextColor(0xFF23A55A);   // green when connected
        } else if (lvl == 1) {
            tvStatus.setTextColor(0xFFD9A127);   // amber while connecting
        } else {
            tvStatus.setTextColor(0xFF9FB0CB);   // grey for disconnected/default
        }
        if (btnDisc != null) {
            if (lvl == 0) btnDisc.setVisibility(View.GONE);
            else          btnDisc.setVisibility(View.VISIBLE);
        }
    }

    // -- Buttons --
    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vpn_prog_disconnect) {
            // Stay open and show the disconnecting state until the final status arrives.
            if (ctx != null) {
                Vpn.disconnect(ctx);
                statusText = "Disconnecting\u2026";
                // Called directly to show the new text at once; level is unchanged, so colours and
                // the spinner stay as they are until the next updateState().
                run();
            }
        } else if (id == R.id.vpn_prog_change) {
            // Close progress, reopen full picker so user can pick another.
            cleanup();
            // force() fetches the server list again on a background thread before showing the
            // picker.
            if (anchor != null) {
                VpnPicker vp = new VpnPicker();
                vp.force(anchor);
            }
        } else {
            // CLOSE → remove listener and dismiss.
            cleanup();
        }
    }

    @Override public void onDismiss(DialogInterface d) {
        if (registered) {
            registered = false;
            VpnStatus.removeStateListener(this);
        }
    }

    /**
     * The listener is removed before dismiss(), so the onDismiss() call that follows finds
     * registered already false.
     */
    private void cleanup() {
        if (registered) {
            registered = false;
            VpnStatus.removeStateListener(this);
        }
        if (dialog != null) {
            try { dialog.dismiss(); } catch (Exception e) {}
        }
    }
}
