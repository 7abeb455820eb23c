/*
 * Base type for probes whose check reports a yes-or-no condition.
 */
package unnamed;

public abstract class ConditionProbe {
    public ConditionProbe() {
        super();
    }

    public abstract boolean check();
}
