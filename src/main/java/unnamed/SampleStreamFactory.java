/*
 * A Flow that can also build further Flows from a coroutine context and two int arguments.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public interface SampleStreamFactory extends Flow {
    Flow createStream(CoroutineContext aStream, int i, int i2);
}
