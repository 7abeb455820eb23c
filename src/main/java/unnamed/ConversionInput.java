package unnamed;

/**
 * The input that a {@link TypedConverter} converts.
 */
public class ConversionInput {
}
