/*
 * Turns a root view into a GridBinding by finding two required children, a plain View and a
 * CustomVerticalGridView; callers invoke it through the shared BINDER function object. When either
 * child is missing, it reports that ID's resource name via Errors.fail and returns null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

public final class ChannelGroupsBinder extends FunctionReferenceBase implements ResultFunction {
    public static final ChannelGroupsBinder BINDER = new unnamed.ChannelGroupsBinder(1, GridBinding.class, "bind", "bind(Landroid/view/View;)Lar/zalvilin/tv/base/databinding/FragmentChannelGroupsBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // i always holds the ID being looked up, so the failure message names the first child not
        // found.
        int i = R.id.id013e;
        View findView = ViewBindings.findChildViewById(view, R.id.id013e);
        if (findView != null) {
            i = R.id.id0435;
            CustomVerticalGridView customVerticalGridView = (CustomVerticalGridView) ViewBindings.findChildViewById(view, R.id.id0435);
            if (customVerticalGridView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new GridBinding(findView, customVerticalGridView);
            }
        }
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    public ChannelGroupsBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
