/*
 * Abstract ConditionProbe subclass adding nothing beyond an empty public constructor.
 */
package unnamed;

public abstract class BaseHolder extends ConditionProbe {
    public BaseHolder() {
    }
}
