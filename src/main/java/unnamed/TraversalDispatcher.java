/*
 * Passes an object and a key to a sink according to kind. Kind 0 drops every event. Other kinds
 * emit through the key, unless a scoped key is dispatched at a depth above 20 on this thread.
 */
package unnamed;

public final class TraversalDispatcher {
    public final int kind;
    
    public TraversalDispatcher(final int kind) {
        this.kind = kind;
    }
    
    public final void dispatch(final IdentifierKey identifierKey, final Object o, final EventSink eventSink) {
        switch (this.kind) {
            default: {
                if (!identifierKey.scoped) {
                    identifierKey.emit(o, eventSink);
                    return;
                }
                if (DepthTracker.depthLocal.get().depth <= 20) {
                    identifierKey.emit(o, eventSink);
                    return;
                }
                // Past depth 20, the sink gets the object with the key's raw identifier instead of
                // going through the key's own emit.
                eventSink.accept(o, identifierKey.identifier);
                return;
            }
            case 0: {
                return;
            }
        }
    }
    
    private final void skipEvent(final IdentifierKey identifierKey, final Object o, final EventSink eventSink) {
    }
}
