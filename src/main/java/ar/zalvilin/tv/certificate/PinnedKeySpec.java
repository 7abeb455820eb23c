/*
 * Wraps encoded public-key bytes as an X.509 key spec for key factories.
 */
package ar.zalvilin.tv.certificate;

import java.security.spec.X509EncodedKeySpec;

public class PinnedKeySpec extends X509EncodedKeySpec {
	public PinnedKeySpec(byte[] subjectPublicKeyInfo) {
		super(subjectPublicKeyInfo);
	}
}
