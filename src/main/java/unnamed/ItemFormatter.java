package unnamed;

import kotlin.jvm.internal.Reflection;

/**
 * Text of a lambda that has no completion yet, as the library renders it (its function type).
 */
public final class ItemFormatter {
    private ItemFormatter() {
    }

    public static String format(Kinded lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
