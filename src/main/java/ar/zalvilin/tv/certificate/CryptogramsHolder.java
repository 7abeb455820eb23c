/*
 * Carries a UMD and an MD cryptogram together with the CryptogramGenerator passed in as owner,
 * exposing both through the SDK's transaction-cryptograms interface. The getters return the stored
 * arrays themselves, so callers share the same bytes.
 */
package ar.zalvilin.tv.certificate;

import com.mastercard.mpsdk.componentinterface.crypto.TransactionCrypto;

public class CryptogramsHolder implements TransactionCrypto.TransactionCryptograms {
    public final CryptogramGenerator owner;
    public final byte[] umdCryptogram;
    public final byte[] mdCryptogram;

    public CryptogramsHolder(CryptogramGenerator owner, byte[] umdCryptogram, byte[] mdCryptogram) {
        this.owner = owner;
        this.umdCryptogram = umdCryptogram;
        this.mdCryptogram = mdCryptogram;
    }

    @Override
    public byte[] getMdCryptogram() {
        return mdCryptogram;
    }

    @Override
    public byte[] getUmdCryptogram() {
        return umdCryptogram;
    }
}
