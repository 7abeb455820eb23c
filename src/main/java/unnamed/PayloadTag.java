package unnamed;

/**
 * A row of a Payload list that is no favourite entry (the TV guide's channel rows,
 * ChannelRowModel). ObjectEquivalence kinds 6 and 17 take any two such rows for the same item and
 * compare their contents by equals, so a changed row is rebound in place.
 */
public class PayloadTag extends Payload {
}
