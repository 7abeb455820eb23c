package unnamed;

/**
 * The callbacks of a date and time notation, which {@link ExtendedCallback} extends.
 */
public interface DateTimeNotation {
}
