package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments in the library's Function2 form; the suspend lambdas take the
 * receiver or value and then the continuation.
 */
public interface BinaryFunction extends Function2 {
}
