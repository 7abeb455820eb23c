/*
 * Holds the state of a suspending loadCategory call on CacheClearer between suspensions, in the
 * public fields below.
 */
package unnamed;

public final class SuspendContinuation20 extends ContinuationBase {
    public int stateLabel;
    public int resultFlags;
    public CacheKey3 sourceRequest;
    public LoadResult playerState;
    public Playlist callback;
    public Object result;
    public long offset;
    public boolean isPlaying;
    public boolean isSeeking;
    public ContentCategory destination;

    public final CacheClearer owner;

    public SuspendContinuation20(CacheClearer cacheClearer, ContinuationBase continuation) {
        super(continuation);
        this.owner = cacheClearer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed. loadCategory is then entered again with
        // zero, false and null arguments, and with this continuation as its last argument.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.loadCategory(0L, false, false, null, null, null, this);
    }
}
