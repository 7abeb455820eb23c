package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Converts a value, either alone or with an emitter passed alongside.
 */
public interface Transformer {
    Object transform(Object value);
    Object transformWith(Continuation emitter, Object value);

    /** Collects into the collector; TransformerApplyContinuation resumes it. */
    Object apply(FlowCollector collector, Continuation continuation);
}
