package unnamed;

/**
 * Adds only the Controller type; both arguments go unchanged to FailureHandler.
 */
public class BaseStepFragment extends FailureHandler implements Controller {
    public BaseStepFragment(Transformable action, boolean continueFocus) {
        super(action, continueFocus);
    }
}
