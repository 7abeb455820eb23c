package unnamed;

/**
 * Marks a command's task as finished and wakes CommandCache.runCommand, which waits on the
 * cache's shared lock for the flag (kind 1, the one the cache uses).
 */
public final class FlagContinuation implements TaskInterface {
    public final int kind;
    public final ValueHolder4 flag;

    public FlagContinuation(int kind, ValueHolder4 flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object execute(Task task) {
        synchronized (CommandCache.sharedLock) {
            flag.value = Boolean.TRUE;
            CommandCache.sharedLock.notifyAll();
        }
        return null;
    }
}
