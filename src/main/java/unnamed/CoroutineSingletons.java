/*
 * Constants naming a suspended result and a continuation's undecided or resumed state.
 */
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
