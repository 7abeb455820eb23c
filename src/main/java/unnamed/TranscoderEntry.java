package unnamed;

/**
 * One registration of a {@link TypeRegistry}: the transcoder that turns a source class's result
 * into the target class's.
 */
public final class TranscoderEntry {
    public final Class sourceClass;
    public final Class targetClass;
    public final ResultTransformer transcoder;

    public TranscoderEntry(Class sourceClass, Class targetClass, ResultTransformer transcoder) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.transcoder = transcoder;
    }
}
