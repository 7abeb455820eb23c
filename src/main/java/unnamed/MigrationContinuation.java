/*
 * Holds coroutine resume state for DatabaseBgMigrationWorker.migrate and re-enters migrate when
 * resumed.
 */
package unnamed;

import ar.zalvilin.core.data.database.DatabaseBgMigrationWorker;

public final class MigrationContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final DatabaseBgMigrationWorker worker;

    public MigrationContinuation(DatabaseBgMigrationWorker databaseBgMigrationWorker, ContinuationBase continuation) {
        super(continuation);
        this.worker = databaseBgMigrationWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before migrate is re-entered with this continuation;
        // migrate reads label to choose its step.
        this.label |= Integer.MIN_VALUE;
        return DatabaseBgMigrationWorker.migrate(this.worker, this);
    }
}
