package com.galtelio;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jkqyt.tivi.R;

/**
 * Repositions the #id01c1 status text and the VPN card depending on whether
 * the login QR is visible.
 *
 * Two modes:
 *   MODE_OVER_LOGIN_QR  — login QR visible; #id01c1 sits to the end of the
 *                         QR above btn_vpn with centered text, and the VPN
 *                         card sits to the end of the QR, aligned with its
 *                         bottom.
 *   MODE_TOP_RIGHT      — no login QR; #id01c1 goes below #id01c3 at the
 *                         start, and the VPN card goes to the bottom-right
 *                         corner.
 *
 * Re-evaluated on every global layout; params are applied only when the
 * mode changes.
 */
public class VpnAnchor implements ViewTreeObserver.OnGlobalLayoutListener {
    View root;
    View card;
    int mode = 0;      // 0 = not yet applied

    public static void install(View root, View card) {
        if (root == null || card == null) return;
        // Guard against double-install on the same card.
        if (card.getTag() instanceof VpnAnchor) return;
        VpnAnchor a = new VpnAnchor(root, card);
        card.setTag(a);
        ViewTreeObserver vto = root.getViewTreeObserver();
        if (vto != null && vto.isAlive()) vto.addOnGlobalLayoutListener(a);
    }

    public VpnAnchor(View root, View card) {
        this.root = root;
        this.card = card;
    }

    @Override
    public void onGlobalLayout() {
        if (root == null || card == null) return;
        // Follow the login QR's live visibility.
        View qr = root.findViewById(R.id.qr_login);
        int target = (qr != null && qr.getVisibility() == View.VISIBLE)
            ? MODE_OVER_LOGIN_QR : MODE_TOP_RIGHT;
        // setLayoutParams below triggers a new layout pass and so another onGlobalLayout. Applying
        // only on a mode change stops that from looping.
        if (target == mode) return;
        mode = target;

        try {
            float d = root.getResources().getDisplayMetrics().density;

            if (target == MODE_OVER_LOGIN_QR) {
                // #id01c1: to the end of the login QR, aligned with its top,
                // above btn_vpn, text centered.
                View id01c1 = root.findViewById(R.id.id01c1);
                if (id01c1 != null) {
                    // A fresh LayoutParams drops every rule from the XML; only the rules added
                    // here apply. The parent must be a RelativeLayout.
                    RelativeLayout.LayoutParams rp =
                        new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // With MATCH_PARENT width, END_OF plus ALIGN_PARENT_END stretch the view from
                    // the QR's end edge to the parent's end.
                    rp.addRule(RelativeLayout.END_OF, R.id.qr_login);
                    rp.addRule(RelativeLayout.ALIGN_TOP, R.id.qr_login);
                    rp.addRule(RelativeLayout.ABOVE, R.id.btn_vpn);
                    rp.addRule(RelativeLayout.ALIGN_PARENT_END);
                    // 8dp right margin.
                    rp.setMargins(0, 0, (int)(8f * d), 0);
                    id01c1.setLayoutParams(rp);
                    if (id01c1 instanceof TextView) {
                        TextView tv = (TextView) id01c1;
                        tv.setGravity(android.view.Gravity.CENTER);
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }
                }

                // VPN card: to the end of the login QR, aligned with its bottom.
                RelativeLayout.LayoutParams cp =
                    new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                cp.addRule(RelativeLayout.END_OF, R.id.qr_login);
                cp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.qr_login);
                cp.addRule(RelativeLayout.ALIGN_PARENT_END);
                cp.setMargins(0, 0, (int)(8f * d), 0);
                card.setLayoutParams(cp);
            } else {
                // id01c1 below id01c3 at the start, VPN card bottom-right.
                View id01c1 = root.findViewById(R.id.id01c1);
                if (id01c1 != null) {
                    RelativeLayout.LayoutParams rp =
                        new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    rp.addRule(RelativeLayout.BELOW, R.id.id01c3);
                    rp.addRule(RelativeLayout.ALIGN_PARENT_START);
                    id01c1.setLayoutParams(rp);
                    if (id01c1 instanceof TextView) {
                        TextView tv = (TextView) id01c1;
                        tv.setGravity(android.view.Gravity.START);
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    }
                }
                // VPN card back to default bottom-right.
                RelativeLayout.LayoutParams cp =
                    new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // ALIGN_PARENT_RIGHT is set alongside ALIGN_PARENT_END so the card also sits at
                // the right on layouts that ignore start and end rules.
                cp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                cp.addRule(RelativeLayout.ALIGN_PARENT_END);
                cp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // 8dp right and 30dp bottom; at density 2 that is 16px and 60px.
                cp.setMargins(0, 0, (int)(8f * d), (int)(30f * d));
                card.setLayoutParams(cp);
            }
        } catch (Exception e) {
        }
    }
    private static final int MODE_OVER_LOGIN_QR  = 1;
    private static final int MODE_TOP_RIGHT      = 2;
}
