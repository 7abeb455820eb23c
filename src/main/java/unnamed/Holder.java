package unnamed;

public final class Holder {
    public final SourceRef source;
    /**
     * Not final: it is set after construction, unlike source.
     */
    public FieldDescriptor descriptor;
    /**
     * The entries kept for this holder; MenuItemClickListener's Callable role inserts into it.
     * Each holder has its own from the start.
     */
    public final EntryStore store = new EntryStore();

    public Holder(final SourceRef source) {
        this.source = source;
    }
}
