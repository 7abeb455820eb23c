/*
 * Holds the suspended state of DatabaseMigration.runMigration; invokeSuspend records the resumed
 * result, sets the high bit of resumeLabel and calls runMigration again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation12 extends ContinuationBase {
    public Object result;
    public int resumeLabel;
    public AppDatabase database;
    public final DatabaseMigration owner;
    public ResumeContinuation12(DatabaseMigration owner, ContinuationBase pair) {
        super(pair);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeLabel = this.resumeLabel | Integer.MIN_VALUE;
        return this.owner.runMigration(null, this);
    }
}
