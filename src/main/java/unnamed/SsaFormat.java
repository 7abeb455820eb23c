/*
 * Reads the "Format:" header of an SSA subtitle section. It records the column position of the
 * layer, start, end, style and text fields, plus the total column count. Event lines split on
 * commas can then be read by position.
 */
package unnamed;

import android.text.TextUtils;

public final class SsaFormat {
    public final int endIndex;
    public final int fieldCount;
    public final int layerIndex;
    public final int startIndex;
    public final int styleIndex;
    public final int textIndex;

    public SsaFormat(int i, int i2, int i3, int i4, int i5, int i6) {
        this.layerIndex = i;
        this.startIndex = i2;
        this.endIndex = i3;
        this.styleIndex = i4;
        this.textIndex = i5;
        this.fieldCount = i6;
    }

    public static SsaFormat parse(String str) {
        // Input without the "Format:" prefix fails the argument check.
        Checks.checkArgument(str.startsWith("Format:"));
        String[] split = TextUtils.split(str.substring("Format:".length()), ",");
        // -1 means the field was not found. If a name repeats, its last position wins.
        int i = -1;
        int i2 = -1;
        int i3 = -1;
        int i4 = -1;
        int i5 = -1;
        for (int i6 = 0; i6 < split.length; i6++) {
            String str2 = split[i6];
            // Names are trimmed and normalized before matching, and unknown names are ignored.
            String normalize = Flags.normalize(str2.trim());
            switch (normalize) {
                case "end":
                    i4 = i6;
                    break;
                case "layer":
                    i = i6;
                    break;
                case "start":
                    i3 = i6;
                    break;
                case "style":
                    i5 = i6;
                    break;
                case "text":
                    i2 = i6;
                    break;
            }
        }
        // Start, end and text are required, while layer and style may stay -1. Example: if
        // "Format: layer, start, end, style, text" normalizes to those names, the result is layer
        // 0, start 1, end 2, style 3, text 4 and count 5.
        if (i3 == -1 || i4 == -1 || i2 == -1) {
            return null;
        }
        return new SsaFormat(i, i3, i4, i5, i2, split.length);
    }
}
