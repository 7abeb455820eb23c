/*
 * Mutable record pairing a type and version number with its payload reader.
 */
package ar.zalvilin.tv.certificate;

public class DataRecord {
    public int type;
    public int version;
    public ByteReader data;
}
