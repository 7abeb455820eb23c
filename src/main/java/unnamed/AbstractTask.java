package unnamed;

/**
 * The common base of the runnable tasks ({@link BaseTask}, CallableFutureTask); it adds no
 * members of its own.
 */
public abstract class AbstractTask {
}
