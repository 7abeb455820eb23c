/*
 * Interface that maps WorkManager Constraints to a Flow and tests WorkSpec values with two boolean
 * checks.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

import kotlinx.coroutines.flow.Flow;

public interface MediaLoader2 {
    Flow load(Constraints request);

    boolean isSupported(WorkSpec contentType);

    boolean canHandle(WorkSpec contentType);
}
