package ar.zalvilin.tv.certificate;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

/** EC keys for the handshake's key share, in the uncompressed point form TLS sends them in. */
public final class EcKeys {
    private EcKeys() {
    }

    public static KeyPair generateKeyPair(EcCurve curve) throws NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec(curve.name()));
        return generator.generateKeyPair();
    }

    /** 0x04, then x and y, each as wide as the curve's field. */
    public static byte[] encodeECPoint(ECPoint point, EllipticCurve curve) {
        int size = (curve.getField().getFieldSize() + 7) / 8;
        byte[] encoded = new byte[1 + 2 * size];
        encoded[0] = 4;
        writeUnsigned(point.getAffineX(), encoded, 1, size);
        writeUnsigned(point.getAffineY(), encoded, 1 + size, size);
        return encoded;
    }

    /** The public key of an uncompressed point on the curve of params, e.g. the server's share. */
    public static ECPublicKey decodePublicKey(byte[] encoded, ECParameterSpec params) throws GeneralSecurityException {
        int size = (params.getCurve().getField().getFieldSize() + 7) / 8;
        if (encoded.length != 1 + 2 * size || encoded[0] != 4) {
            throw new GeneralSecurityException("Not an uncompressed EC point");
        }
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, 1 + size));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, 1 + size, encoded.length));
        ECPublicKeySpec spec = new ECPublicKeySpec(new ECPoint(x, y), params);
        return (ECPublicKey) KeyFactory.getInstance("EC").generatePublic(spec);
    }

    private static void writeUnsigned(BigInteger value, byte[] out, int offset, int size) {
        byte[] bytes = value.toByteArray();
        // toByteArray may add a leading sign byte or give fewer bytes than the field is wide.
        int skip = Math.max(0, bytes.length - size);
        int length = bytes.length - skip;
        System.arraycopy(bytes, skip, out, offset + size - length, length);
    }
}
