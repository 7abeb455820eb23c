package unnamed;

/** Parameters handed to a task: its data (a TaskProgress for the zip tasks). */
public final class SourceHolder {
    /** The kind its maker gave it: 27 is the reference holder of a database's open helper. */
    public final int kind;

    public Object data;

    public SourceHolder() {
        this(0);
    }

    public SourceHolder(int kind) {
        this.kind = kind;
    }
}
