package unnamed;

/**
 * Whether the constraints of a piece of work are met; {@link ConstraintsNotMet} says why not.
 */
public abstract class ConstraintStatus {
}
