/*
 * AEAD wrapper over several keys. Encryption always uses the single primary entry. Decryption
 * tries each entry the keyset index returns for the ciphertext and returns the first result that
 * succeeds.
 */
package unnamed;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;

public final class MultiKeyCipher implements Aead {
  public final CipherEntry ciphers;
  public final KeysetIndex keysets;
  @Override
  public final byte[] encrypt(byte[] plaintext, byte[] additionalData) throws GeneralSecurityException {
    byte[] ciphertext = ciphers.primitive.encrypt(plaintext, additionalData);
    int length = plaintext.length;
    return ciphertext;
  }

  @Override
  public final byte[] decrypt(byte[] ciphertext, byte[] additionalData) throws GeneralSecurityException {
    var keysetIndex = keysets;
    // Try every candidate key for this ciphertext until one succeeds.
    var i = ((Iterable<CipherEntry>) keysetIndex.entriesFor(ciphertext)).iterator();
    while (i.hasNext()) {
      var entry = i.next();
      try {
        // A key that throws is skipped so that the next candidate can be tried. Only when every
        // candidate fails, or there are none, is CryptoErrors.fail called.
        return entry.primitive.decrypt(ciphertext, additionalData);
      } catch (GeneralSecurityException unused) {
      }
    }

    CryptoErrors.fail("decryption failed");
    return null;
  }


public MultiKeyCipher(CipherEntry ciphers, KeysetIndex keysets){
    super();
    this.ciphers = ciphers;
    this.keysets = keysets;
  }
}
