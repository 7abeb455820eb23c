package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * String comparisons of the Kotlin standard library under the names the callers use. The
 * trailing boolean, where there is one, is Kotlin's ignoreCase.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** The text begins with the given package prefix (the guide parser's package check). */
    public static boolean check(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** A file name of the given stem or one of its companions (journal, wal, shm). */
    public static boolean matchesName(String name, String stem, boolean ignoreCase) {
        return StringsKt.startsWith(name, stem, ignoreCase);
    }

    /** Equal texts, either of them possibly null. */
    public static boolean equalsValue(String text, String other) {
        return Intrinsics.areEqual(text, other);
    }

    public static boolean equals(String text, String other) {
        return Intrinsics.areEqual(text, other);
    }

    public static boolean sameText(String text, String other) {
        return Intrinsics.areEqual(text, other);
    }

    public static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** containsIgnoreCase under the name the channel index calls it by. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return containsIgnoreCase(text, other, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
