package com.galtelio;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.jkqyt.tivi.R;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

/**
 * Shows a small VPN status chip on whatever screen the user is on, so the
 * VPN state is visible without reopening Settings.
 *
 * Usage: call VpnChip.attach(rootView). The chip auto-updates via
 * VpnStatus.StateListener; no polling loop needed.
 */
public class VpnChip implements VpnStatus.StateListener, Runnable,
                                ViewTreeObserver.OnGlobalLayoutListener {

    public static VpnChip sInstance;

    public static void attach(View screenRoot) {
        if (screenRoot == null) return;
        if (sInstance == null) {
            sInstance = new VpnChip();
            VpnStatus.addStateListener(sInstance);
        }
        // Only the latest screen root is painted; attaching a new root replaces the old one.
        View old = sInstance.root;
        if (old != null) {
            ViewTreeObserver oldVto = old.getViewTreeObserver();
            if (oldVto != null && oldVto.isAlive()) oldVto.removeOnGlobalLayoutListener(sInstance);
        }
        sInstance.root = screenRoot;
        // Watch for tree changes that might re-inflate the chip and
        // re-paint the latest state.
        ViewTreeObserver vto = screenRoot.getViewTreeObserver();
        if (vto != null && vto.isAlive()) vto.addOnGlobalLayoutListener(sInstance);
        // Stops painting the root while it is off the window, so a destroyed screen is not held.
        screenRoot.removeOnAttachStateChangeListener(sInstance.detach);
        screenRoot.addOnAttachStateChangeListener(sInstance.detach);
        screenRoot.post(sInstance);
    }

    View root;
    int  level = 0;   // 2 connected, 0 otherwise

    final View.OnAttachStateChangeListener detach = new View.OnAttachStateChangeListener() {
        @Override public void onViewAttachedToWindow(View v) {
            if (root == null) attach(v);
        }
        @Override public void onViewDetachedFromWindow(View v) {
            if (root != v) return;
            v.getViewTreeObserver().removeOnGlobalLayoutListener(VpnChip.this);
            root = null;
        }
    };

    /** Walk every descendant of `v` and apply `up` + `label` to any view
     *  whose id is R.id.vpn_chip. Keeps visibility in sync with connection
     *  state so the chip hides when disconnected. */
    static void paint(View v, boolean up, String label) {
        if (v == null) return;
        if (v.getId() == R.id.vpn_chip) {
            if (up) {
                View t = v.findViewById(R.id.vpn_chip_text);
                if (t instanceof TextView) ((TextView) t).setText(label);
                // Visibility is changed only when it differs. Each change triggers a layout pass,
                // which calls onGlobalLayout and this method again.
                if (v.getVisibility() != View.VISIBLE) v.setVisibility(View.VISIBLE);
            } else {
                // VPN is down: hide the chip.
                if (v.getVisibility() != View.GONE) v.setVisibility(View.GONE);
            }
            // The search stops at a chip, so chips nested inside a chip are not visited.
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            int n = g.getChildCount();
            for (int i = 0; i < n; i++) paint(g.getChildAt(i), up, label);
        }
    }

    /**
     * Repaints after each layout, so a chip inflated later picks up the current state.
     */
    @Override public void onGlobalLayout()   { run(); }
    @Override public void setConnectedVPN(String uuid) { /* not used */ }

    @Override public void run() {
        if (root == null) return;
        boolean up = (level == 2);
        String  label = "VPN \u00b7 " + Vpn.label();
        try { paint(root, up, label); } catch (Exception ignored) {}
    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId,
                            ConnectionStatus level, Intent intent) {
        // Connecting counts as down here, so the chip stays hidden until the tunnel is connected.
        this.level = (level == ConnectionStatus.LEVEL_CONNECTED) ? 2 : 0;
        if (root != null) root.post(this);
    }
}
