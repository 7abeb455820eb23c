/*
 * Defines five shared OwnerKey constants, each created with the same first argument and a distinct
 * label; the abstract class only groups them.
 */
package unnamed;

public abstract class RequestState {
    public static final OwnerKey REG = new OwnerKey(6, "STATE_REG");
    public static final OwnerKey COMPLETED = new OwnerKey(6, "STATE_COMPLETED");
    public static final OwnerKey CANCELLED = new OwnerKey(6, "STATE_CANCELLED");
    public static final OwnerKey NO_RESULT = new OwnerKey(6, "NO_RESULT");
    public static final OwnerKey PARAM_CLAUSE_ZERO = new OwnerKey(6, "PARAM_CLAUSE_0");
}
