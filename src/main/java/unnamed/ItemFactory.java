package unnamed;

/**
 * Makes the item of a position; DispatchingLambda case 10 hands it each position it is asked for.
 */
public interface ItemFactory {
    Object createFor(int position);
}
