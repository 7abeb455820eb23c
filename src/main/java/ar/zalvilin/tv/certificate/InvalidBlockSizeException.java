/*
 * Checked exception type usable wherever IllegalBlockSizeException is expected.
 */
package ar.zalvilin.tv.certificate;

import javax.crypto.IllegalBlockSizeException;

public class InvalidBlockSizeException extends IllegalBlockSizeException {
}
