package unnamed;

public final class Holder {
    public final SourceRef source;
    /**
     * Not final: it is set after construction, unlike source.
     */
    public FieldDescriptor descriptor;

    public Holder(final SourceRef source) {
        this.source = source;
    }
}
