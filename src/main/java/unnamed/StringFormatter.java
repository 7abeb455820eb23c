package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import java.util.Objects;

/**
 * Shared helpers of the generated code: text joins, the first and last steps of the generated
 * toString builders, index mappings of enums kept as ints (stored as ordinal + 1, 0 for none),
 * and the two-button dialogs.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    // ---- blank checks ----

    /** True when the value is absent or its text is blank. */
    public static boolean check(Object value) {
        return isBlank(value);
    }

    /** True when the value is absent or its text is blank. */
    public static boolean isBlank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    // ---- joins ----

    /** first + separator + second. */
    public static String format(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String join(Object first, String separator, Object second) {
        return first + separator + second;
    }

    public static String concat(Object first, String separator, Object second) {
        return first + separator + second;
    }

    public static String joinUrl(String base, String separator, String path) {
        return base + separator + path;
    }

    public static String concatAll(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** prefix + value. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** prefix + first + infix + second. */
    public static String format(long first, long second, String prefix, String infix) {
        return prefix + first + infix + second;
    }

    public static String join(long first, long second, String prefix, String infix) {
        return prefix + first + infix + second;
    }

    public static String formatEpisode(int first, int second, String prefix, String infix) {
        return prefix + first + infix + second;
    }

    // ---- toString builders: start ----

    /** A builder holding prefix + value + suffix. */
    public static StringBuilder startBuilder(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder startLong(long value, String prefix, String suffix) {
        return startBuilder(value, prefix, suffix);
    }

    public static StringBuilder newBuilder(long value, String prefix, String suffix) {
        return startBuilder(value, prefix, suffix);
    }

    public static StringBuilder beginToString(long value, String prefix, String suffix) {
        return startBuilder(value, prefix, suffix);
    }

    public static StringBuilder buildPrefix(long value, String prefix, String suffix) {
        return startBuilder(value, prefix, suffix);
    }

    public static StringBuilder builderOf(long value, String prefix, String suffix) {
        return startBuilder(value, prefix, suffix);
    }

    public static StringBuilder start(long value, String prefix, String suffix) {
        return startBuilder(value, prefix, suffix);
    }

    public static StringBuilder open(long value, String prefix, String suffix) {
        return startBuilder(value, prefix, suffix);
    }

    public static StringBuilder builderWith(long value, String prefix, String suffix) {
        return startBuilder(value, prefix, suffix);
    }

    /** A builder holding the five parts in order. */
    public static StringBuilder start(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder startSql(String sql) {
        return new StringBuilder(sql);
    }

    // ---- toString builders: middle ----

    /** Appends label, value and the next label. */
    public static void appendLabeledLong(StringBuilder builder, String label, long value, String next) {
        builder.append(label).append(value).append(next);
    }

    public static void appendLong(StringBuilder builder, String label, long value, String next) {
        builder.append(label).append(value).append(next);
    }

    /** Appends value, label and the next value. */
    public static void appendField(StringBuilder builder, long value, String label, Object next) {
        builder.append(value).append(label).append(next);
    }

    public static void appendLongAndField(StringBuilder builder, long value, String label, Object next) {
        builder.append(value).append(label).append(next);
    }

    public static void appendLongThenString(StringBuilder builder, long value, String label, Object next) {
        builder.append(value).append(label).append(next);
    }

    public static void appendPair(StringBuilder builder, long value, String label, Object next) {
        builder.append(value).append(label).append(next);
    }

    // ---- toString builders: end ----

    /** Appends value and suffix and returns the builder's text. */
    public static String finish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String finishToString(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String joinToString(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    public static String format(StringBuilder builder, Object value, String suffix) {
        return finish(builder, value, suffix);
    }

    /**
     * Joins the lines of a raw SQL text: the indent is taken off the start of each line, and the
     * lines stay separated by the separator.
     */
    public static String collapseLines(CharSequence text, String separator, String indent) {
        String[] lines = text.toString().split(java.util.regex.Pattern.quote(separator), -1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.startsWith(indent)) {
                line = line.substring(indent.length());
            }
            if (i > 0) {
                out.append(separator);
            }
            out.append(line);
        }
        return out.toString();
    }

    // ---- enums kept as ints: stored value is ordinal + 1 ----

    /** The ordinal of a stored enum value. */
    public static int toIndex(int value) {
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }

    public static int fromCode(int value) {
        return value - 1;
    }

    public static int toSide(int value) {
        return value - 1;
    }

    public static int stateOf(int value) {
        return value - 1;
    }

    public static int resolveMode(int value) {
        return value - 1;
    }

    public static int type(int value) {
        return value - 1;
    }

    public static int methodIndex(int value) {
        return value - 1;
    }

    public static int getTag(int value) {
        return value - 1;
    }

    public static int toMethodIndex(int value) {
        return value - 1;
    }

    public static int stepIndex(int value) {
        return value - 1;
    }

    public static int toVisibility(int value) {
        return value - 1;
    }

    /** The stored values of an enum of the given size: 1 to size. */
    public static int[] intValues(int size) {
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int hash(Object value) {
        return Objects.hashCode(value);
    }

    public static int hashCodeOf(Object value) {
        return Objects.hashCode(value);
    }

    // ---- dialogs ----

    /** Adds the positive and negative buttons and creates the dialog. */
    public static AlertDialog buildDialog(AlertDialog.Builder builder, int positiveText,
            DialogInterface.OnClickListener positive, int negativeText,
            DialogInterface.OnClickListener negative) {
        return builder.setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .create();
    }

    public static AlertDialog createDialog(AlertDialog.Builder builder, int positiveText,
            DialogInterface.OnClickListener positive, int negativeText,
            DialogInterface.OnClickListener negative) {
        return buildDialog(builder, positiveText, positive, negativeText, negative);
    }

    public static AlertDialog withButtons(AlertDialog.Builder builder, int positiveText,
            DialogInterface.OnClickListener positive, int negativeText,
            DialogInterface.OnClickListener negative) {
        return buildDialog(builder, positiveText, positive, negativeText, negative);
    }

    public static AlertDialog createConfirmDialog(AlertDialog.Builder builder, int positiveText,
            DialogInterface.OnClickListener positive, int negativeText,
            DialogInterface.OnClickListener negative) {
        return buildDialog(builder, positiveText, positive, negativeText, negative);
    }
}
