package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments in the library's Function3 form; a suspend lambda takes two
 * values and then the continuation.
 */
public interface ActionFunction extends Function3 {
}
