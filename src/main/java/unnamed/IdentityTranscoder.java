package unnamed;

/**
 * The transcoder of a result that is already of the asked class ({@link TypeRegistry}): it hands
 * the result on unchanged.
 */
public final class IdentityTranscoder implements ResultTransformer {
    public static final IdentityTranscoder INSTANCE = new IdentityTranscoder();

    @Override
    public DecodeResult transform(DecodeResult input, LoadOptions context) {
        return input;
    }
}
