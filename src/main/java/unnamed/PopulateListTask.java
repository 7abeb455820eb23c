/*
 * Delivers one list to a SearchFragment, and variant picks which of its four lists receives it.
 * getData passes the list to the matching setter, moves that view's selection to position 0 and
 * fades the view in with the argument 15. Each call returns UnitValue.INSTANCE, whether or not the
 * fragment was updated. The fragment, list and variant are fixed at construction, so a single
 * instance always updates the same view.
 */
package unnamed;

import java.util.List;

public final class PopulateListTask implements ObjectProvider {
    public final int variant;
    public final SearchFragment fragment;
    public final List items;

    /**
     * Variant 0 fills results, 1 fills genres, 2 fills search history, and any other value fills
     * suggestions.
     */
    public PopulateListTask(SearchFragment searchFragment, List list, int i) {
        this.variant = i;
        this.fragment = searchFragment;
        this.items = list;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        UnitValue unitValue = UnitValue.INSTANCE;
        List list = this.items;
        SearchFragment searchFragment = this.fragment;
        // Each variant fills one list of the fragment and moves its selection to the top.
        switch (this.variant) {
            case 0:
                ChainSlot[] chainSlotArr = SearchFragment.propertyDelegates;
                // When binding is null, no setter or view call runs and only the unit value is
                // returned.
                if (searchFragment.binding != null) {
                    searchFragment.setRecyclerResults(list);
                    // Selection is reset after the list is set, so position 0 refers to the first
                    // item of the new list.
                    searchFragment.getBinding().resultsView.setSelectedPosition(0);
                    ViewUtilsKt.fadeIn(15, searchFragment.getBinding().resultsView, false);
                }
                return unitValue;
            case 1:
                ChainSlot[] chainSlotArr2 = SearchFragment.propertyDelegates;
                if (searchFragment.binding != null) {
                    searchFragment.setGenreResults(list);
                    searchFragment.getBinding().genreView.setSelectedPosition(0);
                    ViewUtilsKt.fadeIn(15, searchFragment.getBinding().genreView, false);
                }
                return unitValue;
            case 2:
                ChainSlot[] chainSlotArr3 = SearchFragment.propertyDelegates;
                if (searchFragment.binding != null) {
                    searchFragment.setSearchHistory(list);
                    searchFragment.getBinding().historyView.setSelectedPosition(0);
                    ViewUtilsKt.fadeIn(15, searchFragment.getBinding().historyView, false);
                }
                return unitValue;
            // Catches every other variant, including 3 and negative values, so an unexpected value
            // still updates suggestions.
            default:
                ChainSlot[] chainSlotArr4 = SearchFragment.propertyDelegates;
                if (searchFragment.binding != null) {
                    searchFragment.setSuggestions(list);
                    searchFragment.getBinding().suggestionsView.setSelectedPosition(0);
                    ViewUtilsKt.fadeIn(15, searchFragment.getBinding().suggestionsView, false);
                }
                return unitValue;
        }
    }
}
