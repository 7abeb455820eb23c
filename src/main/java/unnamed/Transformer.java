package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Converts a value, either alone or with an emitter passed alongside.
 */
public interface Transformer {
    Object transform(Object value);
    Object transformWith(Continuation emitter, Object value);
}
