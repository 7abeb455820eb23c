/*
 * Static helpers for multi-line strings: indenting by four spaces, stripping a "|" margin, and
 * removing the common leading indent. trimMargin and unindent both split the text into lines,
 * transform each kept line, and drop the first and last lines when they are blank. They then join
 * the result into a StringBuilder sized to the input length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

public abstract class TextLayout {
    public static String prependIndent(String text) {
        // Delegates to Kotlin's prependIndent with a four-space prefix.
        return StringsKt.prependIndent(text, "    ");
    }

    /** The text indented by four spaces, under the name the toString helpers call. */
    public static String wrapText(String text) {
        return prependIndent(text);
    }

    public static String trimMargin(String text) {
        String str = "|";
        if (TextUtils2.isBlank("|")) {
            Logger2.warn("marginPrefix must be non-blank string.");
            return null;
        }
        List<String> lines = TextUtils2.splitLines(text);
        int capacity = text.length();
        lines.size();
        int lastIndex = ListUtils.lastIndex(lines);
        ArrayList<String> newLines = new ArrayList<String>();
        int index = 0;
        for (String line : lines) {
            int nextIndex = index + 1;
            // Guards the int line counter against wrapping to a negative value; the helper is
            // expected to throw.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            String line2;
            // The first and last lines are dropped when blank
            if (index != 0 && index != lastIndex || !TextUtils2.isBlank(line)) {
                int l = line.length();
                int i = 0;
                // Finds the first non-whitespace index, or -1 when the line is entirely
                // whitespace.
                while (true) {
                    if (i >= l) {
                        i = -1;
                        break;
                    }
                    if (!CharsKt.isWhitespace(line.charAt(i))) {
                        break;
                    }
                    i++;
                }
                String line3;
                // Only a line whose first non-whitespace character is "|" is cut after that
                // character; other lines stay unchanged. For example, "   |foo" becomes "foo", and
                // "  bar" stays "  bar".
                if (i == -1 || !line.startsWith(str, i)) {
                    line3 = null;
                } else {
                    line3 = line.substring(str.length() + i);
                }
                line2 = line3 != null ? line3 : line;
            } else {
                line2 = null;
            }
            if (line2 != null) {
                newLines.add(line2);
            }
            index = nextIndex;
        }
        StringBuilder builder = new StringBuilder(capacity);
        CollectionUtils.joinLinesTo(newLines, builder);
        return builder.toString();
    }

    public static String unindent(String text) {
        List<String> lines = TextUtils2.splitLines(text);
        ArrayList<String> nonBlankLines = new ArrayList<String>();
        for (String line : lines) {
            if (!TextUtils2.isBlank(line)) {
                nonBlankLines.add(line);
            }
        }
        // Each non-blank line's indent is its count of leading whitespace characters. A line made
        // only of whitespace would get its full length.
        ArrayList<Integer> indents = new ArrayList<Integer>(ArrayUtils.sizeOrDefault(nonBlankLines, 10));
        for (String line2 : nonBlankLines) {
            int size = line2.length();
            int j = 0;
            while (true) {
                if (j >= size) {
                    j = -1;
                    break;
                }
                char ch = line2.charAt(j);
                if (!CharsKt.isWhitespace(ch)) {
                    break;
                }
                ++j;
            }
            if (j == -1) {
                j = line2.length();
            }
            indents.add(j);
        }
        // Smallest indent among the non-blank lines
        Integer minIndent;
        Iterator<Integer> iterator = indents.iterator();
        if (!iterator.hasNext()) {
            minIndent = null;
        } else {
            minIndent = iterator.next();
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                if (minIndent.compareTo(next) > 0) {
                    minIndent = next;
                }
            }
        }

        // With no non-blank lines, the indent is 0 and lines pass through unchanged.
        int indent = minIndent != null ? minIndent : 0;
        int capacity = text.length();
        lines.size();
        int lastIndex = ListUtils.lastIndex(lines);
        ArrayList<String> newLines = new ArrayList<String>();
        int index = 0;
        for (String line : lines) {
            int nextIndex = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            String line2;
            if (index != 0 && index != lastIndex || !TextUtils2.isBlank(line)) {
                // The same number of leading characters is dropped from every kept line, blank
                // middle lines included. For example, "  a" and "    b" give indent 2, producing
                // "a" and "  b".
                line2 = TextUtils2.dropChars(indent, line);
            } else {
                line2 = null;
            }
            if (line2 != null) {
                newLines.add(line2);
            }
            index = nextIndex;
        }
        StringBuilder builder = new StringBuilder(capacity);
        CollectionUtils.joinLinesTo(newLines, builder);
        return builder.toString();
    }
}
