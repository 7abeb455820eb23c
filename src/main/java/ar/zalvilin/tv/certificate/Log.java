package ar.zalvilin.tv.certificate;

import java.util.Locale;

/**
 * Debug log of the certificate checks. The level tells which part of the check writes (the
 * socket, the handshake, the certificates, the proxy); all go to one tag.
 */
public final class Log {
    private static final String TAG = "CertificateCheck";

    private Log() {
    }

    public static void info(int level, String message) {
        android.util.Log.d(TAG, "[" + level + "] " + message);
    }

    public static void info(int level, String format, Object... args) {
        info(level, String.format(Locale.US, format, args));
    }
}
