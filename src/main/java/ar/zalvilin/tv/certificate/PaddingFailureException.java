/*
 * Checked exception type usable wherever BadPaddingException is expected.
 */
package ar.zalvilin.tv.certificate;

import javax.crypto.BadPaddingException;

public class PaddingFailureException extends BadPaddingException {
}
