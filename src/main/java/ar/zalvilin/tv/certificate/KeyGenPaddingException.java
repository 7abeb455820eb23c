/*
 * Exception type extending NoSuchPaddingException, adding no members of its own.
 */
package ar.zalvilin.tv.certificate;

import javax.crypto.NoSuchPaddingException;

public class KeyGenPaddingException extends NoSuchPaddingException {

}
