package unnamed;

/**
 * The outcome of a worker's run, as WorkManager's ListenableWorker.Result is one (the library
 * keeps that class's constructor to itself); FailureResult is its failure.
 */
public abstract class Navigator {
}
