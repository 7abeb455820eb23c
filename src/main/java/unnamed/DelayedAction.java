package unnamed;

/**
 * Posts one event to a video surface sink when run. The kind, fixed at construction, picks the
 * event code and payload.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final MultiTypeWrapper target;

    /**
     * The third argument is not stored. Kinds 0, 3, 5, 6, 7 and above can only come through this
     * constructor.
     */
    public DelayedAction(int i, MultiTypeWrapper multiTypeWrapper, Object quickActionsView) {
        this.kind = i;
        this.target = multiTypeWrapper;
    }

    // Only the kind and the target are kept; the remaining arguments are ignored.
    public DelayedAction(MultiTypeWrapper mediaPlayerMainChild, int i, long time, long duration) {
        this.kind = 1;
        this.target = mediaPlayerMainChild;
    }

    /**
     * Always kind 2, and the time is ignored.
     */
    public DelayedAction(MultiTypeWrapper rendererItem, long time) {
        this.kind = 2;
        this.target = rendererItem;
    }

    /**
     * Always kind 4. Connection type and times are ignored.
     */
    public DelayedAction(MultiTypeWrapper mediaPlayerMainChild, String connectionType, long time, long duration) {
        this.kind = 4;
        this.target = mediaPlayerMainChild;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MultiTypeWrapper multiTypeWrapper = this.target;
        // Every branch needs target.secondary to be both a CallbackHolder and a
        // VideoSurfaceCallbacks, or the casts throw ClassCastException.
        switch (i) {
            case 0:
                String defaultValue = Defaults4.value;
                // The token is read when the action runs, not when it is built.
                EventSink eventSink = ((VideoSurfaceCallbacks) ((CallbackHolder) multiTypeWrapper.secondary)).owner.sink;
                eventSink.post(eventSink.getToken(), 1029, new ByteConverter(20));
                return;
            case 1:
                String defaultValue2 = Defaults4.value;
                EventSink eventSink2 = ((VideoSurfaceCallbacks) ((CallbackHolder) multiTypeWrapper.secondary)).owner.sink;
                eventSink2.post(eventSink2.getToken(), 1011, new IntValue(17));
                return;
            case 2:
                String defaultValue3 = Defaults4.value;
                EventSink eventSink3 = ((VideoSurfaceCallbacks) ((CallbackHolder) multiTypeWrapper.secondary)).owner.sink;
                eventSink3.post(eventSink3.getToken(), 1010, new IntValue(18));
                return;
            case 3:
                String defaultValue4 = Defaults4.value;
                EventSink eventSink4 = ((VideoSurfaceCallbacks) ((CallbackHolder) multiTypeWrapper.secondary)).owner.sink;
                eventSink4.post(eventSink4.getToken(), 1032, new IntValue(21));
                return;
            case 4:
                String defaultValue5 = Defaults4.value;
                EventSink eventSink5 = ((VideoSurfaceCallbacks) ((CallbackHolder) multiTypeWrapper.secondary)).owner.sink;
                eventSink5.post(eventSink5.getToken(), 1008, new ByteConverter(7));
                return;
            case 5:
                String defaultValue6 = Defaults4.value;
                EventSink eventSink6 = ((VideoSurfaceCallbacks) ((CallbackHolder) multiTypeWrapper.secondary)).owner.sink;
                eventSink6.post(eventSink6.getToken(), 1012, new IntValue(16));
                return;
            case 6:
                String defaultValue7 = Defaults4.value;
                EventSink eventSink7 = ((VideoSurfaceCallbacks) ((CallbackHolder) multiTypeWrapper.secondary)).owner.sink;
                eventSink7.post(eventSink7.getToken(), 1007, new ByteConverter(27));
                return;
            case 7:
                String defaultValue8 = Defaults4.value;
                EventSink eventSink8 = ((VideoSurfaceCallbacks) ((CallbackHolder) multiTypeWrapper.secondary)).owner.sink;
                eventSink8.post(eventSink8.getToken(), 1031, new IntValue(7));
                return;
            // Any kind outside 0 to 7, negatives included, ends here.
            default:
                String defaultValue9 = Defaults4.value;
                EventSink eventSink9 = ((VideoSurfaceCallbacks) ((CallbackHolder) multiTypeWrapper.secondary)).owner.sink;
                eventSink9.post(eventSink9.getToken(), 1014, new IntValue(14));
                return;
        }
    }
}
