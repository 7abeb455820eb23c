/*
 * A function object that turns a root view into a FragmentSlidingBinding by looking up the content
 * container and the dim background view by ID; the root itself is cast to BrowseFrameLayout.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.BrowseFrameLayout;

import ar.zalvilin.tv.base.ui.view.DimBackgroundView;

import com.jkqyt.tivi.R;

public final class FragmentSlidingBinder extends FunctionReferenceBase implements ResultFunction {

    public static final FragmentSlidingBinder INSTANCE = new FragmentSlidingBinder(1, FragmentSlidingBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/base/databinding/FragmentSlidingBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View p0 = (View) obj;
        // i always names the ID being looked up, so if fl_content is found but view_background_dim
        // is not, the report names view_background_dim.
        int i = R.id.fl_content;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewFinder.findView(p0, R.id.fl_content);
        if (fragmentContainerView != null) {
            i = R.id.view_background_dim;
            DimBackgroundView dimBackgroundView = (DimBackgroundView) ViewFinder.findView(p0, R.id.view_background_dim);
            if (dimBackgroundView != null) {
                return new FragmentSlidingBinding((BrowseFrameLayout) p0, fragmentContainerView, dimBackgroundView);
            }
        }
        // When a view is missing, the error is reported and null is returned instead of a binding.
        Errors.report("Missing required view with ID: ".concat(p0.getResources().getResourceName(i)));
        return null;
    }

    public FragmentSlidingBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
