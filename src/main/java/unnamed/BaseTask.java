/*
 * Abstract subclass of AbstractTask that adds no fields or methods.
 */
package unnamed;

public abstract class BaseTask extends AbstractTask {
}
