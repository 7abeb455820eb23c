package unnamed;

/**
 * A row of a Payload list that is no favourite entry (a header or marker row). ObjectEquivalence
 * kinds 6 and 17 take any two such rows for the same item and compare their contents by equals.
 */
public class PayloadTag extends Payload {
}
