/*
 * RSA private CRT key object that names its algorithm "RSA" yet throws a RuntimeException from
 * every accessor for the modulus, exponents, primes and CRT coefficient. The two constructor
 * values pass unchanged to KeyHandle, so code can identify the key by type and algorithm but
 * cannot read any numeric component from it.
 */
package ar.zalvilin.tv.certificate;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

public class RsaPrivateCrtKeyStub extends KeyHandle implements RSAPrivateCrtKey {

    /**
     * Arguments are forwarded as they are; no validation happens here.
     */
    public RsaPrivateCrtKeyStub(short s, int i) {
        super(s, i);
    }

    @Override
    public BigInteger getCrtCoefficient() {
        throw new RuntimeException("not supported");
    }

    @Override
    public BigInteger getPrimeExponentP() {
        throw new RuntimeException("not supported");
    }

    @Override
    public BigInteger getPrimeExponentQ() {
        throw new RuntimeException("not supported");
    }

    @Override
    public BigInteger getPrimeP() {
        throw new RuntimeException("not supported");
    }

    @Override
    public BigInteger getPrimeQ() {
        throw new RuntimeException("not supported");
    }

    @Override
    public BigInteger getPublicExponent() {
        throw new RuntimeException("not supported");
    }

    @Override
    public BigInteger getPrivateExponent() {
        throw new RuntimeException("not supported");
    }

    @Override
    public String getAlgorithm() {
        return "RSA";
    }

    @Override
    public BigInteger getModulus() {
        throw new RuntimeException("not supported");
    }
}
