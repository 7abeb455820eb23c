package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's text indent helpers as the database schema classes call them (Room's TableInfo
 * printing): every line indented by four spaces, and a margin-prefixed text trimmed.
 */
public final class TextIndents {
    private TextIndents() {
    }

    public static String wrapText(String text) {
        return StringsKt.prependIndent(text, "    ");
    }

    public static String trimMargin(String text) {
        return StringsKt.trimMargin(text, "|");
    }
}
