package ar.zalvilin.tv;

import android.app.Application;
import android.content.pm.Signature;

/**
 * The player's application base. Its static side answers the signature checks with the bytes of
 * the running app's own signing certificate, as the package manager reports it.
 */
public class LibTvPlayerApplication extends Application {
    /** The encoded certificate of the signature that the package manager gave for this app. */
    public static byte[] ddpOriginalSignatureBytes(Signature signature) {
        return signature.toByteArray();
    }
}
