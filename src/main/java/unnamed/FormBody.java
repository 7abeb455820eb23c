/*
 * Form-urlencoded request body whose name and value lists are copied at construction. One routine
 * writes the pairs to the sink's buffer for writeTo, or writes them to a throwaway buffer whose
 * size it returns for contentLength.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FormBody extends BodyBase {
    public static final MediaType CONTENT_TYPE = ViewFinder.parse("application/x-www-form-urlencoded");
    public final List encodedNames;
    public final List encodedValues;

    public FormBody(ArrayList names, ArrayList values) {
        this.encodedNames = SourceReaders.copyOf(names);
        this.encodedValues = SourceReaders.copyOf(values);
    }

    @Override
    public final MediaType getContentType() {
        return CONTENT_TYPE;
    }

    public final long writeOrCountBytes(SinkHandle sink, boolean countBytes) {
        ClassRegistry classRegistry;
        if (countBytes) {
            classRegistry = new ClassRegistry();
        } else {
            classRegistry = sink.getBuffer();
        }
        List list = this.encodedNames;
        int size = list.size();
        // One separator byte goes only between pairs, and one between each name and value, so the
        // pairs (a,1) and (b,2) produce 7 bytes with nothing trailing.
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                classRegistry.writeByte(38);
            }
            classRegistry.writeUtf8((String) list.get(i));
            classRegistry.writeByte(61);
            // encodedValues must hold at least as many entries as encodedNames, or get(i) throws.
            classRegistry.writeUtf8((String) this.encodedValues.get(i));
        }
        if (countBytes) {
            long byteCount = classRegistry.size;
            classRegistry.clear();
            return byteCount;
        }
        return 0L;
    }

    @Override
    public final long contentLength() {
        // Passes null because the counting path never reads the sink.
        return writeOrCountBytes(null, true);
    }

    @Override
    public final void writeTo(SinkHandle sink) {
        writeOrCountBytes(sink, false);
    }
}
