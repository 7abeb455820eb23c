package unnamed;

/**
 * What a database-open callback runs its blocking work with (DispatchingLambda 28 hands it and the
 * opened AppDatabase to PlayerCoroutineLambda kind 20). Reading: no file builds one or says what it
 * holds, and PlayerCoroutineLambda has no kind 20 yet, so it is a bare holder.
 */
public final class DatabaseConfig2 {
}
