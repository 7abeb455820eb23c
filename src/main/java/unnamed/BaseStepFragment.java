/*
 * Passes both constructor arguments to FailureHandler and adds the Controller interface.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class BaseStepFragment extends FailureHandler implements Controller {
    public BaseStepFragment(CoroutineContext action, boolean continueFocus) {
        super(action, continueFocus);
    }
}
