/*
 * Holder for a single ListAdapterBase reference, set once by the constructor.
 */
package unnamed;

public final class SourceHolder2 {
    public final ListAdapterBase source;

    public SourceHolder2(ListAdapterBase source) {
        this.source = source;
    }
}
