/*
 * Represents one format placeholder, built from an argument index, a Conversion and FormatFlags.
 * When read, it hands a value to a ProtoWriter together with its conversion and flags. A static
 * cache holds ten flagless instances for each Conversion, one per index from 0 to 9. The
 * constructor rejects a null conversion and, for non-plain flags, assembles the "%", flags and
 * conversion character.
 */
package unnamed;

import java.util.Collections;

import java.util.EnumMap;
import java.util.Map;

public final class FormatSpecifier extends ProtoReader {
    /**
     * Each Conversion maps to an array indexed by argument index 0 to 9, and the map itself cannot
     * be modified.
     */
    public static final Map<Conversion, FormatSpecifier[]> instances;
    public final Conversion conversion;

    static {
        EnumMap<Conversion, FormatSpecifier[]> enumMap = new EnumMap<>(Conversion.class);
        for (Conversion format : Conversion.values()) {
            FormatSpecifier[] allInstances = new FormatSpecifier[10];
            for (int i = 0; i < 10; i++) {
                allInstances[i] = new FormatSpecifier(i, format, FormatFlags.EMPTY);
            }
            enumMap.put(format, allInstances);
        }
        instances = Collections.unmodifiableMap(enumMap);
    }

    public FormatSpecifier(int index, Conversion format, FormatFlags formatFlags) {
        super(formatFlags, index);
        MediaUtils.checkNotNull(format, "format char");
        this.conversion = format;
        if (!formatFlags.isPlain()) {
            int code = format.code;
            if (formatFlags.isUpperCase()) {
                // Clears the lower-case bit of an ASCII letter
                code = code & 0xffdf;
            }
            StringBuilder sb = new StringBuilder();
            sb.append('%');
            formatFlags.appendTo(sb);
            sb.append((char) code);
        }
    }

    @Override
    public final void readMessage(ProtoWriter writer, Object obj) {
        // The flags handed to the superclass are read back from options and forwarded with the
        // value.
        FormatFlags formatFlags = (FormatFlags) this.options;
        writer.write(obj, this.conversion, formatFlags);
    }
}
