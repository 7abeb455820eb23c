/*
 * Extends BaseResult with an exception getter and a four-argument fetch.
 */
package unnamed;

public interface ExceptionHolder extends BaseResult {
    Exception getException();

    FetchResult fetch(String id, RequestSpec url, boolean forceRefresh, FetchCallback callback);
}
