/*
 * Adapts ResultCallback6 by passing each onResult to the owner's dispatch together with the data
 * object fixed at construction.
 */
package unnamed;

public final class ForwardingCallback implements ResultCallback6 {
    public final DispatchOwner owner;
    public final Object data;

    public ForwardingCallback(DispatchOwner owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onResult(MediaSourceBase source, Timeline2 timeline) {
        owner.dispatch(this.data, source, timeline);
    }
}
