package com.galtelio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The box identity that the panel requests carry, and the reading of the panel's answers.
 */
public final class QrLogin {

    /** The MAC address of the box, set when the user enters one for a Stalker portal. */
    public static volatile String deviceMac;

    private QrLogin() {
    }

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
