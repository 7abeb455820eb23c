/*
 * Resumption frame for DatabaseConfig2.readData that keeps two objects and an int across
 * suspension; on resume it stores the result, sets label's sign bit and re-enters readData with
 * its config and itself.
 */
package unnamed;

public final class DataStoreContinuation extends ContinuationBase {
    public Object firstSaved;
    public Object secondSaved;
    public Object result;
    public int savedInt;
    public int label;
    public final DatabaseConfig2 config;

    public DataStoreContinuation(final DatabaseConfig2 databaseConfig2, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.config = databaseConfig2;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DatabaseConfig2.readData(this.config, null, this);
    }
}
