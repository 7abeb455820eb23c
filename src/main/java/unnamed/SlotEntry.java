package unnamed;

/**
 * An entry kept in a slot of a {@link ConcurrentSlotArray}.
 */
public class SlotEntry {
}
