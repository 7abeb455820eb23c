/*
 * Immutable holder for one PageData result, fixed at construction.
 */
package unnamed;

public final class ResultHolder {
    public final PageData result;

    public ResultHolder(PageData result) {
        this.result = result;
    }
}
