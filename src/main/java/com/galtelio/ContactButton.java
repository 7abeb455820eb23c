package com.galtelio;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.PanelURL;
import com.jkqyt.tivi.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Click handler for the contact buttons (WhatsApp, Telegram, Email,
 * Discord). Pressing a button opens a modal dialog that:
 *   1. Shows the brand icon + colored title + a "Scan to contact us" line.
 *   2. Fetches a QR PNG from the panel's qr_image.php (the target URL is
 *      URL-encoded into the query).
 *   3. Offers two buttons: "Open" / "Close".
 *   4. Starts focus on the Open button. When focused, a border ring is drawn
 *      around the button so it's easily visible on TV remotes.
 */
public class ContactButton implements View.OnClickListener, View.OnFocusChangeListener, Runnable {

    /**
     * Target opened by the Open button and URL-encoded into the QR request.
     */
    public String url;
    public String name;
    public int    iconRes;
    public int    accent;

    /**
     * Any kind other than "wa", "tg" or "em", including null, falls back to Discord.
     */
    public ContactButton(String kind, String url) {
        this.url = url;
        if ("wa".equals(kind)) {
            name = "WhatsApp"; iconRes = R.drawable.ic_whatsapp; accent = 0xFF25D366;
        } else if ("tg".equals(kind)) {
            name = "Telegram"; iconRes = R.drawable.ic_telegram; accent = 0xFF229ED9;
        } else if ("em".equals(kind)) {
            name = "Email";    iconRes = R.drawable.ic_email;    accent = 0xFFEA4335;
        } else {
            name = "Discord";  iconRes = R.drawable.ic_discord;  accent = 0xFF5865F2;
        }
    }

    /** One-shot binder: creates the listener inline at the call site. */
    public static void attach(View button, String kind, String url) {
        if (button != null) button.setOnClickListener(new ContactButton(kind, url));
    }

    /**
     * One instance handles the trigger button and both modal buttons, told apart by tag. The
     * trigger button must not carry the tag "open" or "close", or it would act as that modal
     * button.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if ("open".equals(tag)) {
            openUrl(v.getContext());
            return;
        }
        if ("close".equals(tag)) {
            if (dlg != null) dlg.dismiss();
            return;
        }
        showModal(v.getContext());
    }

    /**
     * A failed launch, such as no app for the URL, is swallowed and the dialog still closes.
     */
    private void openUrl(Context ctx) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(i);
        } catch (Exception ignored) {}
        if (dlg != null) dlg.dismiss();
    }

    public Dialog     dlg;
    public ImageView  iv;
    public Bitmap     bmp;

    private void showModal(Context ctx) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.contact_modal, null);

        ((ImageView) v.findViewById(R.id.modal_icon)).setImageResource(iconRes);
        TextView  tv = (TextView) v.findViewById(R.id.modal_name);
        tv.setText(name);
        tv.setTextColor(accent);
        ((TextView) v.findViewById(R.id.modal_sub)).setText("Scan to contact us via " + name);

        // The Open button takes the brand accent; the focused one is marked
        // in onFocusChange below.
        iv = (ImageView) v.findViewById(R.id.modal_qr);
        View openB  = v.findViewById(R.id.modal_open);
        openB.setBackgroundTintList(ColorStateList.valueOf(accent));
        openB.setOnFocusChangeListener(this);
        openB.setTag("open");
        openB.setOnClickListener(this);

        View closeB = v.findViewById(R.id.modal_close);
        closeB.setTag("close");
        closeB.setOnClickListener(this);

        // Dialog width is 52% of the shorter screen edge; the square QR
        // image is 27% of it.
        android.util.DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // Example: on a 1920x1080 screen the shorter edge is 1080, so dlgW = 561 and qrSize = 291
        // (integer division truncates).
        int shorter = Math.min(dm.widthPixels, dm.heightPixels);
        int dlgW = shorter * 52 / 100;
        int qrSize = shorter * 27 / 100;
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = qrSize; lp.height = qrSize;
        iv.setLayoutParams(lp);

        dlg = new Dialog(ctx);
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setContentView(v);
        Window w = dlg.getWindow();
        if (w != null) {
            // Transparent window background, so only the inflated layout's own background shows.
            w.setBackgroundDrawable(new ColorDrawable(0));
            w.setLayout(dlgW, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dlg.show();
        // Focus the Open button first so the user can immediately hit OK on
        // their remote.
        openB.requestFocus();

        // Fetch the QR image off the UI thread, then push it onto the ImageView.
        new Thread(this).start();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Paint a static white ring around the focused button.
            android.graphics.drawable.GradientDrawable ring =
                new android.graphics.drawable.GradientDrawable();
            // Sizes are in dp. At density 2 the radius is 28px and the stroke 6px.
            float d = v.getResources().getDisplayMetrics().density;
            ring.setCornerRadius(14f * d);
            ring.setColor(0x00000000);
            ring.setStroke((int)(3f * d), 0xFFFFFFFF);
            v.setForeground(ring);
        } else {
            // Removing the foreground when focus leaves keeps only one button ringed.
            v.setForeground(null);
        }
    }

    /**
     * Runs twice: on a worker thread to fetch and decode, then posted to the ImageView to set the
     * bitmap on the UI thread.
     */
    @Override
    public void run() {
        if (bmp != null) {
            if (iv != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) iv.setImageBitmap(bmp);
                else iv.post(this);
            }
            return;
        }
        try {
            String q = PanelURL.get() + "qr_image.php?url="
                      + URLEncoder.encode(url, "UTF-8") + "&raw=1";
            InputStream in = new URL(q).openStream();
            // decodeStream returns null for data it cannot decode, and then nothing is posted.
            bmp = BitmapFactory.decodeStream(in);
            in.close();
            // The decoded bitmap is cached; the posted run() sets it on the UI thread.
            if (bmp != null && iv != null) iv.post(this);
        } catch (Exception ignored) {}
    }
}
