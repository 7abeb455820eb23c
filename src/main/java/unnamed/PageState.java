/*
 * Holds mutable paging and retry counters plus loading and has-next flags, with no behavior of its
 * own.
 */
package unnamed;

public final class PageState {
    public int pageIndex;
    public int pageSize;
    public boolean loading;
    public boolean hasNext;
    public int refreshVersion;
    public int retryAttempt;
    public int retryNonce;
    public int retryVersion;
    public int loadVersion;
    public int loadToken;
}
