/*
 * Abstract type that adds no members to AbstractMediaSourceBase; subclasses supply all behavior.
 */
package unnamed;

public abstract class AbstractRequest extends AbstractMediaSourceBase {


}
