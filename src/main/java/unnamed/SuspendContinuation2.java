package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public SuspendContinuation2(PlaylistRepository playlistRepository, ContinuationBase continuation) {
        super(continuation);
        this.repository = playlistRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters awaitPlaylistCount with this same
        // continuation and the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.repository.awaitPlaylistCount(this);
    }
}
