/*
 * EC private key object that reports its algorithm as "EC" but throws on any request for curve
 * parameters or the private scalar. Both constructor values go unchanged to KeyHandle.
 */
package ar.zalvilin.tv.certificate;

import java.math.BigInteger;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;

public class EcPrivateKeyStub extends KeyHandle implements ECPrivateKey {

    public EcPrivateKeyStub(short s, int i) {
        super(s, i);
    }

    @Override
    public ECParameterSpec getParams() {
        throw new RuntimeException("not supported");
    }

    @Override
    public BigInteger getS() {
        throw new RuntimeException("not supported");
    }

    @Override
    public String getAlgorithm() {
        return "EC";
    }
}
