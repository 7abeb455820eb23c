package unnamed;

import org.bouncycastle.crypto.digests.MD4Digest;

/**
 * MD4 over BouncyCastle, for the NTLM hashes beside TypedHandler's RC4 cipher (the platform's
 * providers hold no MD4).
 */
public final class ByteDigest implements ByteSink2 {
    public final MD4Digest digest = new MD4Digest();

    @Override
    public void update(byte[] data) {
        this.digest.update(data, 0, data.length);
    }

    @Override
    public byte[] digest() {
        // doFinal also resets the digest, so the sink can be used again.
        byte[] out = new byte[this.digest.getDigestSize()];
        this.digest.doFinal(out, 0);
        return out;
    }
}
