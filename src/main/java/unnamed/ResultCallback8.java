package unnamed;

/**
 * Single-method callback that turns a ValueTransformer and an Emitter into a result Object.
 */
public interface ResultCallback8 {

    Object onResult(ValueTransformer params, Emitter sequencedEvent);
}
