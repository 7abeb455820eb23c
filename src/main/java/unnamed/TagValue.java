package unnamed;

/**
 * A tagged value that {@link FormatArgs} records as the source of its arguments.
 */
public class TagValue {
}
