/*
 * Turns the server's encrypted TLS 1.3 handshake records back into handshake bytes. The caller
 * first writes the client hello and then the server hello into the transcript, and sets the suite
 * and the server's share. prepareCipher then derives the key, IV and cipher once. After that, each
 * call to decrypt handles the next record in arrival order, because every call advances the shared
 * sequence counter that the nonce is built from.
 */
package ar.zalvilin.tv.certificate;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's TLS 1.3 handshake records, which carry its certificates. The handshake
 * keys come from the ECDHE secret of the client's key pair and the server's key share, and from
 * the transcript of the client and server hellos (RFC 8446, section 7.1); records are numbered
 * from 0 for their nonces. Nothing is sent encrypted, so only the server's side is derived.
 */
public class SessionCipher {
    private final KeyPair clientKeyPair;
    private final EcCurve curve;
    private final ByteArrayOutputStream transcript = new ByteArrayOutputStream();
    /**
     * 0x1301, 0x1302 and 0x1303 pick the hash, the key length and the AEAD; any other value is
     * treated like 0x1301 for the hash and like 0x1302 for the key length.
     */
    private int cipherSuite;
    private byte[] serverShare;
    private Cipher cipher;
    private SecretKeySpec key;
    private byte[] iv;
    /**
     * Counts the records decrypted so far, starting at 0, and so gives each record its own nonce.
     */
    private long sequence;

    public SessionCipher(KeyPair clientKeyPair, EcCurve curve) {
        this.clientKeyPair = clientKeyPair;
        this.curve = curve;
    }

    /**
     * Must come before the server hello, since the transcript hash covers the bytes in the order
     * they were written.
     */
    public void updateClientHello(byte[] clientHello) {
        transcript.write(clientHello, 0, clientHello.length);
    }

    public void updateServerHelloTranscript(byte[] handshake) {
        transcript.write(handshake, 0, handshake.length);
    }

    public void setCipher(int cipherSuite) {
        this.cipherSuite = cipherSuite;
    }

    public void serServerShare(byte[] serverShare) {
        this.serverShare = serverShare;
    }

    /** Derives the server's handshake key and IV, once, when the first encrypted record comes. */
    public void prepareCipher() {
        // A second call keeps the keys and the sequence as they are.
        if (cipher != null) {
            return;
        }
        try {
            // For example, 0x1302 gives SHA-384 with a 32-byte AES key, 0x1301 gives SHA-256 with
            // a 16-byte key, and 0x1303 gives SHA-256 with a 32-byte ChaCha20 key.
            String hash = cipherSuite == 0x1302 ? "SHA-384" : "SHA-256";
            String mac = cipherSuite == 0x1302 ? "HmacSHA384" : "HmacSHA256";
            int keyLength = cipherSuite == 0x1301 ? 16 : 32;
            int hashLength = MessageDigest.getInstance(hash).getDigestLength();

            ECPublicKey clientPublic = (ECPublicKey) clientKeyPair.getPublic();
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(clientKeyPair.getPrivate());
            // The server's share is decoded with the client key's curve parameters, so it must be
            // a point on that same curve.
            agreement.doPhase(EcKeys.decodePublicKey(serverShare, clientPublic.getParams()), true);
            byte[] shared = agreement.generateSecret();

            // With no pre-shared key, the early secret is extracted from a zero salt and zero
            // input, both of hash length.
            byte[] zeros = new byte[hashLength];
            byte[] earlySecret = hkdfExtract(mac, zeros, zeros);
            byte[] emptyHash = MessageDigest.getInstance(hash).digest();
            byte[] derived = expandLabel(mac, earlySecret, "derived", emptyHash, hashLength);
            byte[] handshakeSecret = hkdfExtract(mac, derived, shared);
            // The hash covers only the two hellos, so both must be in the transcript before this
            // line runs.
            byte[] helloHash = MessageDigest.getInstance(hash).digest(transcript.toByteArray());
            byte[] serverSecret = expandLabel(mac, handshakeSecret, "s hs traffic", helloHash, hashLength);

            boolean chacha = cipherSuite == 0x1303;
            key = new SecretKeySpec(expandLabel(mac, serverSecret, "key", new byte[0], keyLength),
                    chacha ? "ChaCha20" : "AES");
            // The AEADs here take a 12-byte nonce, so the IV is 12 bytes long.
            iv = expandLabel(mac, serverSecret, "iv", new byte[0], 12);
            cipher = Cipher.getInstance(chacha ? "ChaCha20-Poly1305" : "AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("TLS " + curve + " handshake keys: " + e, e);
        }
    }

    /**
     * The handshake bytes of one encrypted record: its inner content type and padding are taken
     * off; a record of another inner type (an alert) gives no bytes.
     */
    public byte[] decrypt(DataRecord record) {
        byte[] body = record.data.allData();
        // XORs the 64-bit sequence, big-endian, into the last 8 bytes of the IV; for sequence 1
        // only the lowest bit of the last byte flips.
        byte[] nonce = iv.clone();
        for (int i = 0; i < 8; i++) {
            nonce[nonce.length - 1 - i] ^= (byte) (sequence >>> (8 * i));
        }
        sequence++;
        // The additional data is the record header: type, version, and the 2-byte length of the
        // ciphertext including its tag.
        byte[] aad = {(byte) record.type, (byte) (record.version >>> 8), (byte) record.version,
                (byte) (body.length >>> 8), (byte) body.length};
        byte[] plain;
        try {
            if (cipherSuite == 0x1303) {
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(nonce));
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
            }
            cipher.updateAAD(aad);
            plain = cipher.doFinal(body);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("TLS record decryption: " + e, e);
        }
        // Strips the zero padding from the end; the last non-zero byte is the inner content type.
        // For example, ...,22,0,0 leaves end pointing at the 22, and the copy stops just before
        // it.
        int end = plain.length - 1;
        while (end >= 0 && plain[end] == 0) {
            end--;
        }
        // Plaintext that is all zeros, or whose inner type is not 22 (handshake), gives no bytes.
        if (end < 0 || plain[end] != 22) {
            return new byte[0];
        }
        return Arrays.copyOf(plain, end);
    }

    private static byte[] hkdfExtract(String mac, byte[] salt, byte[] input) throws GeneralSecurityException {
        Mac hmac = Mac.getInstance(mac);
        hmac.init(new SecretKeySpec(salt, mac));
        return hmac.doFinal(input);
    }

    /** HKDF-Expand-Label: HKDF-Expand with the label "tls13 " + label and the context. */
    private static byte[] expandLabel(String mac, byte[] secret, String label, byte[] context, int length) throws GeneralSecurityException {
        byte[] fullLabel = ("tls13 " + label).getBytes(StandardCharsets.US_ASCII);
        // Builds the HkdfLabel: a 2-byte output length, then the label and the context, each
        // behind a 1-byte length; "tls13 key" gets the prefix 9.
        byte[] info = RecordBuilder.plain()
                .putI16(length)
                .put(RecordBuilder.sized(1).put(fullLabel))
                .put(RecordBuilder.sized(1).put(context))
                .toByteArray();
        Mac hmac = Mac.getInstance(mac);
        hmac.init(new SecretKeySpec(secret, mac));
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        int written = 0;
        // Each block is the HMAC of the previous block, the info and a 1-byte counter; the last
        // block is cut to fit, so the 12-byte IV comes from the first block alone.
        for (int counter = 1; written < length; counter++) {
            hmac.update(block);
            hmac.update(info);
            hmac.update((byte) counter);
            block = hmac.doFinal();
            int n = Math.min(block.length, length - written);
            System.arraycopy(block, 0, out, written, n);
            written += n;
        }
        return out;
    }
}
