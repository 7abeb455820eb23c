package unnamed;

/** The executor a server flag source reads on; the default one runs reads on the caller's thread. */
public final class ExecutorSpec {
    public static final ExecutorSpec DEFAULT = new ExecutorSpec();
}
