package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * Text helpers of the Kotlin standard library under the names the callers use. Where a caller
 * passes a default mask (the last int of the four/five argument index lookups), bit 2 means the
 * start index is the default 0 and bit 4 means the match is case-sensitive.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    // ---- checks ----

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text.length() == 0;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(CharSequence text, char c) {
        return StringsKt.endsWith(text, c, false);
    }

    public static boolean regionMatches(CharSequence text, int offset, CharSequence other,
            int otherOffset, int length, boolean ignoreCase) {
        return StringsKt.regionMatches(text, offset, other, otherOffset, length, ignoreCase);
    }

    // ---- trimming ----

    /** The text without leading and trailing whitespace. */
    public static String trim(CharSequence text) {
        return StringsKt.trim(text).toString();
    }

    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimText(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence normalize(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The text (a CharSequence, also when handed over untyped) without outer whitespace. */
    public static CharSequence toBuilder(Object text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static CharSequence sanitize(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The text without the given characters at either end. */
    public static String extractValue(Object text, char... chars) {
        return StringsKt.trim((String) text, chars);
    }

    public static CharSequence splitByComma(String text, char c) {
        return StringsKt.trim(text, new char[]{c});
    }

    public static String trimStart(String text, char... chars) {
        return StringsKt.trimStart(text, chars);
    }

    public static String removeTrailing(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    // ---- substrings ----

    /** The part before the first delimiter, or the whole text without one. */
    public static String substringBefore(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String valueBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The part after the first delimiter, or missing without one. */
    public static String substringAfterOrSelf(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringAfter(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String stripPrefix(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringAfter(String text, char delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static String valueAfter(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringAfter(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** The part after the last delimiter, or missing without one. */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String lastSegmentOr(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringAfterLast(String text, String delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    /** The part before the last delimiter, or the whole text without one. */
    public static String parentOf(String text, char delimiter) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }

    public static String drop(int count, String text) {
        return StringsKt.drop(text, count);
    }

    public static String dropChars(int count, String text) {
        return StringsKt.drop(text, count);
    }

    /** The first count characters. */
    public static String before(int count, String text) {
        return text.substring(0, count);
    }

    /** The text from index start on. */
    public static String after(int start, String text) {
        return text.substring(start);
    }

    public static char firstChar(CharSequence text) {
        return StringsKt.first(text);
    }

    public static char lastChar(CharSequence text) {
        return StringsKt.last(text);
    }

    /** Every "/" of the path replaced by the separator. */
    public static String encodePath(String path, String separator) {
        return StringsKt.replace(path, "/", separator, false);
    }

    // ---- splitting ----

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> splitLines(CharSequence text) {
        return StringsKt.lines(text);
    }

    // ---- index lookups ----

    public static int indexOfChar(CharSequence text, char c, int start, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : start, false);
    }

    public static int findChar(CharSequence text, char c, int start, int mask) {
        return indexOfChar(text, c, start, mask);
    }

    public static int indexOfTag(CharSequence text, String other, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase, int mask) {
        return indexOfTag(text, other, start, ignoreCase, mask);
    }

    public static int findIndex(CharSequence text, String other, int start, boolean ignoreCase, int mask) {
        return indexOfTag(text, other, start, ignoreCase, mask);
    }

    public static int indexOf$default(CharSequence text, String other, int start, boolean ignoreCase, int mask) {
        return indexOfTag(text, other, start, ignoreCase, mask);
    }

    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, start, ignoreCase);
    }

    /** Index of other from the start, case-sensitive (the mask asks for both defaults). */
    public static int indexOf(int mask, CharSequence text, String other) {
        return StringsKt.indexOf(text, other, 0, false);
    }

    public static int indexOfAny(CharSequence text, char[] chars, int start, boolean ignoreCase) {
        return StringsKt.indexOfAny(text, chars, start, ignoreCase);
    }
}
