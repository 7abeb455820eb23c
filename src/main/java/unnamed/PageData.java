package unnamed;

/**
 * The HTTP client that the Parse back-end's commands are sent through (Parse's ParseHttpClient):
 * the command cache, the cloud-code and object controllers and the retry step hold one and hand
 * it to the command they run. No caller reads a member of its own yet.
 */
public class PageData {
    /**
     * TypedWrapper kind 14 also holds one as the state of a group of checkable pages (made with
     * the page count, 4): the index of the page checked last.
     */
    public int pageCount;
    public int pageIndex;

    public PageData() {
    }

    public PageData(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageIndex(int index) {
        this.pageIndex = index;
    }
}
