/*
 * Holds the saved state of a suspended loadSearchResult call on a SearchFragment and re-enters
 * that call when resumed.
 */
package unnamed;

public final class LoadSearchResultContinuation extends ContinuationBase {
    public ActionCallback context;
    public SearchFragment holder;
    public int label;
    public final SearchFragment outer;
    public Object result;
    public long savedValue;

    public LoadSearchResultContinuation(SearchFragment outer, ContinuationBase completion) {
        super(completion);
        this.outer = outer;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, which the Kotlin
        // suspend-function pattern tests for before clearing the bit.
        this.label |= Integer.MIN_VALUE;
        SearchFragment outer = this.outer;
        ChainSlot[] chainSlotArr = SearchFragment.propertyDelegates;
        return outer.loadSearchResult(null, null, this);
    }
}
