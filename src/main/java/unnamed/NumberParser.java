package unnamed;

import kotlin.text.StringsKt;

/**
 * Decimal integer parsing that answers null instead of throwing, as Kotlin's {@code toIntOrNull}:
 * playlist attributes, portal ids and typed digits are often empty or not numbers.
 */
public final class NumberParser {
    private NumberParser() {
    }

    public static Integer parseNumber(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parse(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
