package unnamed;

/**
 * Single-method listener that receives a ProtoEvent through onEvent.
 */
public interface Callback {
    void onEvent(ProtoEvent protoEvent);
}
