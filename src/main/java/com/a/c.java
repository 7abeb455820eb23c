package com.a;

import java.net.HttpURLConnection;

/**
 * Bridge to the native request signer. Class and method names must match
 * the native library's JNI symbols.
 */
public class c {

    private static native void d0();
    private static native boolean k0();
    /**
     * bodyOrNull may be null when the request carries no body.
     */
    public static native void sign(HttpURLConnection conn, byte[] bodyOrNull);

}
