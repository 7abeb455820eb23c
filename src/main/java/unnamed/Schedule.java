package unnamed;

/**
 * When a {@link BaseRecord} runs; the record only keeps it.
 */
public class Schedule {
}
