/*
 * Mutable holder for one HeldState, null until a value is assigned.
 */
package unnamed;

public final class StateHolder2 {
    public HeldState value;
}
