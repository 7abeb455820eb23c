/*
 * Declares an abstract base class whose only member is an empty public constructor.
 */
package unnamed;

public abstract class AbstractHolder {
    public AbstractHolder() {
    }
}
