/*
 * Abstract component whose constructor passes two nulls to the ComponentBase constructor.
 */
package unnamed;

public abstract class BaseComponent extends ComponentBase implements ComponentContract {
    protected BaseComponent() {
        super(null, null);
    }
}
