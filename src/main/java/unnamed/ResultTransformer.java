/*
 * Produces a new DecodeResult from an input result and its LoadOptions.
 */
package unnamed;

public interface ResultTransformer {
    DecodeResult transform(DecodeResult input, LoadOptions context);
}
