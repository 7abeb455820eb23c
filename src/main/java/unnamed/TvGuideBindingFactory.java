/*
 * Function object that builds a TvGuideBinding from a root view by finding four required child
 * views. If any of them is missing, it raises a failure that names the first missing view's
 * resource.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;

import com.jkqyt.tivi.R;

// Function reference to the TV guide binding's bind(View).
public final class TvGuideBindingFactory extends FunctionReferenceBase implements ResultFunction {
    /**
     * Shared instance of arity 1 whose signature string describes the bind(View) method it stands
     * for.
     */
    public static final TvGuideBindingFactory INSTANCE = new TvGuideBindingFactory(1, TvGuideBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/tvguide/databinding/FragmentTvGuideBinding;", 0);

    public TvGuideBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // The id variable always holds the view currently being looked up. If categories_container
        // is absent, for example, the failure message ends with that view's resource name.
        int id = R.id.body_container;
        FragmentContainerView bodyContainer = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.body_container);
        if (bodyContainer != null) {
            id = R.id.categories_container;
            FragmentContainerView categoriesContainer = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.categories_container);
            if (categoriesContainer != null) {
                id = R.id.controls_list;
                FragmentContainerView controlsList = (FragmentContainerView) ViewFinder.findChildViewById(view, R.id.controls_list);
                if (controlsList != null) {
                    id = R.id.loading_indicator;
                    View loadingIndicator = ViewFinder.findChildViewById(view, R.id.loading_indicator);
                    if (loadingIndicator != null) {
                        // The root is cast to BrowseFrameLayout, so the layout being bound must
                        // have one as its root.
                        return new TvGuideBinding((BrowseFrameLayout) view, bodyContainer, categoriesContainer, controlsList, loadingIndicator);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and null is returned only if raise
        // returns.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
