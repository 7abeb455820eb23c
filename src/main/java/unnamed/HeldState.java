package unnamed;

/**
 * The state that a {@link StateHolder2} holds.
 */
public class HeldState {
}
