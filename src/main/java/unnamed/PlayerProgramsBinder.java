/*
 * Turns an inflated layout root into a FragmentPlayerProgramsBinding by finding nine child views
 * by resource ID. The lookups are nested, so each runs only after the previous one succeeded, and
 * the first view that is not found ends the search. The class also acts as a function object:
 * INSTANCE can be passed wherever a ResultFunction from View to binding is expected.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

/**
 * Builds a FragmentPlayerProgramsBinding by looking up each required child view in a fixed order.
 */
public final class PlayerProgramsBinder extends FunctionReferenceBase implements ResultFunction {
    /**
     * Shared singleton describing a one-argument reference to the bind(View) method of
     * FragmentPlayerProgramsBinding; invoke does the binding.
     */
    public static final PlayerProgramsBinder INSTANCE = new PlayerProgramsBinder(1, FragmentPlayerProgramsBinding.class, "bind",
            "bind(Landroid/view/View;)Lar/zalvilin/tv/player/databinding/" +
                    "FragmentPlayerProgramsBinding;", 0);

    public PlayerProgramsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    /**
     * Expects the root View. Each child found through ViewFinder is cast to its widget type, so a
     * view of another type fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // missingId is set just before each lookup, so on a null result it names the view that was
        // not found, not the last one found.
        int missingId = R.id.id013d;
        View view1 = ViewFinder.findViewById(view,  R.id.id013d);
        if (view1 != null) {
            missingId = R.id.id01df;
            ConstraintLayout layout = (ConstraintLayout) ViewFinder.findViewById(view,  R.id.id01df);
            if (layout != null) {
                missingId = R.id.id0224;
                CustomImageView imageView = (CustomImageView) ViewFinder.findViewById(view,  R.id.id0224);
                if (imageView != null) {
                    missingId = R.id.id03db;
                    CustomTextView textView1 = (CustomTextView) ViewFinder.findViewById(view,  R.id.id03db);
                    if (textView1 != null) {
                        missingId = R.id.id03fe;
                        CustomTextView textView2 = (CustomTextView) ViewFinder.findViewById(view,  R.id.id03fe);
                        if (textView2 != null) {
                            missingId = R.id.id0404;
                            CustomTextView textView3 = (CustomTextView) ViewFinder.findViewById(view,  R.id.id0404);
                            if (textView3 != null) {
                                missingId = R.id.id040a;
                                CustomTextView textView4 = (CustomTextView) ViewFinder.findViewById(view,  R.id.id040a);
                                if (textView4 != null) {
                                    missingId = R.id.id0432;
                                    CustomVerticalGridView gridView1 = (CustomVerticalGridView) ViewFinder.findViewById(view, R.id.id0432);
                                    if (gridView1 != null) {
                                        missingId = R.id.id0438;
                                        CustomVerticalGridView gridView2 = (CustomVerticalGridView) ViewFinder.findViewById(view, R.id.id0438);
                                        if (gridView2 != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // All nine views were found. The first one is passed
                                            // as a plain View and the rest in lookup order.
                                            return new FragmentPlayerProgramsBinding(view1, layout, imageView, textView1, textView2, textView3, textView4, gridView1, gridView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null. getResourceName turns the numeric ID into a
        // readable name for the message, and null is returned only if Errors.fail returns.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
