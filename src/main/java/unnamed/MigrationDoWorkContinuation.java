/*
 * Holds the state for a suspended call to the worker's doWork. On resume it stores the result,
 * flags its label and calls doWork again with itself, so the worker can continue from the saved
 * state.
 */
package unnamed;

import ar.zalvilin.core.data.database.DatabaseBgMigrationWorker;

public final class MigrationDoWorkContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final DatabaseBgMigrationWorker worker;

    public MigrationDoWorkContinuation(DatabaseBgMigrationWorker worker2, ContinuationBase c) {
        super(c);
        this.worker = worker2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
