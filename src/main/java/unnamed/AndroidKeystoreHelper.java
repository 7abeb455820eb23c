/*
 * Wraps Android Keystore keys for Tink in two steps. createCipher builds an AES-GCM cipher for a
 * key URI and checks it with a round trip before returning it. createKeyIfAbsent generates a key
 * under that URI only when its alias is missing. Both methods hold the shared LOCK, so keystore
 * work in one cannot run at the same time as the other, or as any other code that synchronizes on
 * LOCK.
 */
package unnamed;

import com.google.crypto.tink.integration.android.AndroidKeystoreAesGcm;
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;
import com.google.crypto.tink.subtle.Random;
import com.google.crypto.tink.subtle.Validators;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;

public abstract class AndroidKeystoreHelper {
    public static final Object LOCK = new Object();

    /**
     * The key URI must start with AndroidKeystoreKmsClient.PREFIX, and validation strips that
     * prefix to leave the bare keystore alias.
     */
    public static AndroidKeystoreAesGcm createCipher(String str) throws GeneralSecurityException {
        try {
            if (false) {
                throw (IOException) null;
            }
            AndroidKeystoreAesGcm cipher;
            synchronized (LOCK) {
                cipher = new AndroidKeystoreAesGcm(Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, str));
                // Round-trip a random message to verify the key is usable
                byte[] message = Random.randBytes(10);
                byte[] emptyAad = new byte[0];
                // A key that encrypts but decrypts to different bytes fails here with
                // KeyStoreException instead of being returned to the caller.
                if (!Arrays.equals(message, cipher.decrypt(cipher.encrypt(message, emptyAad), emptyAad))) {
                    throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
                }
            }
            return cipher;
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
    }

    /**
     * Returns true only when it generated a new key; false means the alias already existed and
     * nothing was changed.
     */
    public static boolean createKeyIfAbsent(String str) throws GeneralSecurityException {
        synchronized (LOCK) {
            String alias = Validators.validateKmsKeyUriAndRemovePrefix(AndroidKeystoreKmsClient.PREFIX, str);
            KeyStore keyStore;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore provider must be loaded before it can be queried, and any
                // IOException from that is rethrown as GeneralSecurityException.
                keyStore.load(null);
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            }
            if (keyStore.containsAlias(alias)) {
                return false;
            }
            // The prefix is added back because generateNewAeadKey takes a full key URI, not a bare
            // alias.
            AndroidKeystoreKmsClient.generateNewAeadKey(AndroidKeystoreKmsClient.PREFIX + alias);
        }
        return true;
    }
}
