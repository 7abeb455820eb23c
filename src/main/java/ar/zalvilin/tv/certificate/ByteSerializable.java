/*
 * Base for values that encode themselves as a byte array.
 */
package ar.zalvilin.tv.certificate;

public abstract class ByteSerializable {
    public abstract byte[] toByteArray();
}
