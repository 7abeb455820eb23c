/*
 * Function object that binds an already inflated view to a FragmentMyListBinding. FACTORY is the
 * single shared instance, described as the one-argument bind(View) reference.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

public final class MyListBindingFactory extends FunctionReferenceBase implements ResultFunction {
    public static final MyListBindingFactory FACTORY = new MyListBindingFactory(1, FragmentMyListBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/databinding/FragmentMyListBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        // The view is cast to BrowseFrameLayout as the binding's root. The fragment container is
        // looked up first, then the grid.
        View view = (View) obj;
        // id follows whichever lookup is under way, so a failure names the first view that is
        // missing.
        int id = R.id.id00de;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findView(view, R.id.id00de);
        if (fragmentContainerView != null) {
            id = R.id.id042f;
            CustomVerticalGridView customVerticalGridView = (CustomVerticalGridView) ViewFinder.findView(view, R.id.id042f);
            if (customVerticalGridView != null) {
                return new FragmentMyListBinding((BrowseFrameLayout) view, fragmentContainerView, customVerticalGridView);
            }
        }
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public MyListBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
