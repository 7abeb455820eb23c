/*
 * Checks a contact button against a local HTTP server that plays the panel's QR endpoint. The test
 * points PanelURL.BASE at the server, attaches the button, clicks it, and waits for the modal's QR
 * image to load from the server. It then checks the query the server received, and that Open
 * starts a VIEW intent for the link and closes the dialog.
 */
package com.galtelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.PanelURL;
import com.jkqyt.tivi.R;
import com.sun.net.httpserver.HttpExchange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import stubs.StubServer;

/**
 * A contact button opens the modal with the brand's name and the QR that the panel's qr_image.php
 * makes for the contact link; Open launches the link.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactButtonTest {

    /** The panel's QR endpoint: a small PNG for any link, keeping the query it was asked with. */
    static final class QrPanel extends StubServer {
        /**
         * Volatile because the server thread writes the query while the test thread reads it after
         * polling.
         */
        volatile Map<String, String> asked;

        @Override
        protected void handle(HttpExchange exchange) throws IOException {
            asked = query(exchange);
            // An 8x8 PNG is enough for the image to decode into a BitmapDrawable; its content is
            // never checked.
            Bitmap qr = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            qr.compress(Bitmap.CompressFormat.PNG, 100, png);
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            // The length is known ahead, so it is sent as the exact Content-Length before the body
            // is written.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        }
    }

    @Test
    public void buttonShowsThePanelsQrAndOpensTheLink() throws Exception {
        // The link contains a space, so the query check below shows that the link reaches the
        // endpoint intact after encoding and decoding.
        String link = "https://t.me/support?start=tv box";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try (QrPanel panel = (QrPanel) new QrPanel().start()) {
            // The panel's address comes from the guard library (null here); it points at the stub.
            PanelURL.BASE = panel.baseUrl() + "/";
            Button button = new Button(activity);
            // "tg" is the kind of contact; the modal names it "Telegram".
            ContactButton.attach(button, "tg", link);
            button.performClick();

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Telegram", ((TextView) dialog.findViewById(R.id.modal_name)).getText().toString());

            ImageView qr = dialog.findViewById(R.id.modal_qr);
            // The image loads off the main thread; this waits up to 100 rounds of 50 ms, about 5
            // s, running main-looper work until a bitmap is set.
            for (int i = 0; i < 100 && !(qr.getDrawable() instanceof BitmapDrawable); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(qr.getDrawable() instanceof BitmapDrawable);
            assertEquals(link, panel.asked.get("url"));
            // Besides the link, the request asks for raw output with raw=1.
            assertEquals("1", panel.asked.get("raw"));

            dialog.findViewById(R.id.modal_open).performClick();
            Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertNotNull(opened);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(link, opened.getDataString());
            assertFalse(dialog.isShowing());
        } finally {
            // Cleared even on failure so that no later test reaches a closed server through the
            // static.
            PanelURL.BASE = null;
        }
    }
}
