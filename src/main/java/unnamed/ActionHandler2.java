/*
 * Adapts a VodBrowserFragment to a one-argument callback whose behaviour is chosen by kind. Kind 0
 * reloads the movie list whenever a category selection arrives. Any other kind answers a
 * movie-details result by cancelling the pending category load and showing the view model's
 * current details. Both branches return the unit value, so callers get no data back.
 */
package unnamed;

import com.jkqyt.tivi.R;

import kotlinx.coroutines.Job;

public final class ActionHandler2 implements ResultFunction {
    public final int kind;
    public final VodBrowserFragment fragment;

    public ActionHandler2(VodBrowserFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 never reads the selection, but the cast still throws ClassCastException if the
        // argument is not a CategoryItems.
        switch (this.kind) {
            case 0:
                CategoryItems rowSelection = (CategoryItems) obj;
                ChainSlot[] slots = VodBrowserFragment.slots;
                VodBrowserFragment vodBrowserFragment = this.fragment;
                vodBrowserFragment.loadMovies();
                return UnitValue.INSTANCE;
            default:
                MovieDetails it = (MovieDetails) obj;
                VodBrowserFragment vodBrowserFragment3 = this.fragment;
                // The branch runs only when a category is set or the fragment arguments carry a
                // value. The incoming details are not used; the details shown come from the view
                // model holder.
                if (vodBrowserFragment3.currentCategory != null || vodBrowserFragment3.getArgs().value != null) {
                    Job disposable = vodBrowserFragment3.categoryLoadJob;
                    if (disposable != null) {
                        disposable.cancel(null);
                    }
                    ReflectionTypes.ensureAttached(vodBrowserFragment3.getRowView());
                    MovieDetails movieDetails = (MovieDetails) vodBrowserFragment3.getViewModel().holder.current();
                    if (movieDetails != null) {
                        vodBrowserFragment3.getRowsFragment().showDetails(movieDetails);
                        if (movieDetails.xcId != null && !movieDetails.isLoaded) {
                            ViewUtilsKt.showShortToastRes(vodBrowserFragment3.getContext(), R.string.str0478);
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
