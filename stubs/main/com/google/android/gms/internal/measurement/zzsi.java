package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement library's storage exception (play-services-measurement is not
 * served here). Only what the app uses: an exception carrying the reason a URI was refused.
 */
public class zzsi extends Exception {

    public zzsi(String message) {
        super(message);
    }
}
