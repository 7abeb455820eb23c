package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block of two arguments (receiver or value, then the continuation), in the library's
 * Function2 form, so kotlinx.coroutines can start it.
 */
public interface SuspendFunction2 extends Function2 {
}
