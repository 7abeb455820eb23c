/*
 * Holds the resumption state of a suspending load on a DatabaseConfig2; when resumed, it records
 * the result and calls that load again, passing itself.
 */
package unnamed;

import java.util.Iterator;

public final class DatabaseConfigLoadContinuation extends ContinuationBase {
    public final DatabaseConfig2 config;
    public Object result;
    public int label;

    public AppDatabase database;
    public Iterator iterator;

    public DatabaseConfigLoadContinuation(DatabaseConfig2 config2, ContinuationBase completion) {
        super(completion);
        this.config = config2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells load that it is resuming this continuation rather than
        // starting fresh, following Kotlin's state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return this.config.load(null, this);
    }
}
