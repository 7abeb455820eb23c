/*
 * Writes tag-length-value fields into a byte array stream. For each field it emits an identifier
 * byte built from the field's key, then the encoded length, then the contents produced by an
 * encoder the key picks from the schema; the same encoder supplies both length and contents, so
 * they agree.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class ProtoWriter extends FilterOutputStream {

    public final DecoderContext schema;

    public ProtoWriter(DecoderContext decoderContext, ByteArrayOutputStream byteArrayOutputStream) {
        super(byteArrayOutputStream);
        this.schema = decoderContext;
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.out.write(bArr, i, i2);
    }

    public final void writeField(KeyWrapper2 fieldInfo) throws IOException {
        BaseScreenFactory key = fieldInfo.key;
        // The tag class and form values are ORed with the tag number into one identifier byte.
        int i = key.tagClass.value | key.form.value;
        write((byte) (fieldInfo.key.tagNumber | i));
        AbstractSettingsHost fieldDescriptor = fieldInfo.key.encoderFor(this.schema);
        int length = fieldDescriptor.encodedLength(fieldInfo);
        // Short length form below 127, otherwise a count byte followed by big-endian length bytes.
        if (length < 127) {
            write(length);
        } else {
            // i2 counts the length bytes: for 300 the loop runs once, giving two, so 0x82, 0x01,
            // 0x2C are written.
            int i2 = 1;
            for (int rest = length; rest > 255; rest >>= 8) {
                i2++;
            }
            write(i2 | 128);
            while (i2 > 0) {
                // write(int) keeps only the low eight bits, so each shift emits exactly one byte.
                write(length >> ((i2 - 1) * 8));
                i2--;
            }
        }
        fieldDescriptor.encode(fieldInfo, this);
    }
}
