/*
 * Immutable holder for one PageData value, set once at construction.
 */
package unnamed;

public final class ValueHolder6 {
    public final PageData source;
    public ValueHolder6(PageData pageData) {
        this.source = pageData;
    }
}
