package unnamed;

/**
 * The metadata that a {@link ResultBundle} carries beside its items.
 */
public final class ResultMetadata {
}
