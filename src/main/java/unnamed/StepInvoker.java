/*
 * Runs one search-screen action picked by step, which is fixed at construction, and returns
 * UnitValue.INSTANCE in every case. Step 0 restarts the search results refresher; step 1 and every
 * other step pass the search field and null to ViewHelper.update.
 */
package unnamed;

public final class StepInvoker implements ResultFunction {
    public final int step;
    public final SearchFragment fragment;

    public StepInvoker(SearchFragment searchFragment, int i) {
        this.step = i;
        this.fragment = searchFragment;
    }

    @Override // unnamed.ResultFunction
    public final Object invoke(Object obj) {
        int i = this.step;
        UnitValue unitValue = UnitValue.INSTANCE;
        SearchFragment searchFragment = this.fragment;
        switch (i) {
            case 0:
                // The previous job is cancelled before a new one is launched and stored, so each
                // call stops the refresher started by the last one before starting its own.
                kotlinx.coroutines.Job cancellable = searchFragment.speechHelper;
                if (cancellable != null) {
                    cancellable.cancel(null);
                }
                searchFragment.speechHelper = CoroutineLauncher.launch(FeatureFlags.scopeFor(searchFragment), null, 0, new SearchResultsRefresher(searchFragment, null, 2), 3);
                return unitValue;
            case 1:
                ViewHelper.update(searchFragment.getBinding().searchField, null);
                return unitValue;
            default:
                ViewHelper.update(searchFragment.getBinding().searchField, null);
                return unitValue;
        }
    }
}
