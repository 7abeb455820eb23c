/*
 * Finds a registered keystore helper for a key URI, or fails with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    /**
     * Shared static list. Iteration runs over a snapshot, so concurrent additions do not disturb a
     * lookup.
     */
    public static final CopyOnWriteArrayList KMS_CLIENTS = new CopyOnWriteArrayList();

    public static AndroidKeystoreHelper getKmsClient(String str) throws GeneralSecurityException {
        for (AndroidKeystoreHelper androidKeystoreHelper : (CopyOnWriteArrayList<AndroidKeystoreHelper>) KMS_CLIENTS) {
            if (str.toLowerCase(Locale.US).startsWith("android-keystore://")) {
                return androidKeystoreHelper;
            }
        }
        throw new GeneralSecurityException(Strings.concat("No KMS client does support: ", str));
    }
}
