/*
 * Function object that binds the player's channel-list layout. It looks up a progress bar, two
 * text views and a vertical grid by id, and wraps them in a ChannelsListBinding. The shared
 * INSTANCE is used wherever a View-to-binding function is needed, and each call looks the views up
 * again from the given root.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ar.zalvilin.core.ui.view.DelayedProgressBar;
import ar.zalvilin.tv.base.ui.view.CustomTextView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

public final class PlayerChannelsBinder extends FunctionReferenceBase implements ResultFunction {
    /**
     * Shared instance describing a one-argument reference to ChannelsListBinding.bind, with the
     * matching JVM signature.
     */
    public static final PlayerChannelsBinder INSTANCE = new PlayerChannelsBinder(1, ChannelsListBinding.class, "bind",
            "bind(Landroid/view/View;)Lar/zalvilin/tv/player/databinding/FragmentPlayerChannelsListBinding;", 0);

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // id always holds the id of the view being looked up, so a failure names the first missing
        // view rather than the last.
        int id = R.id.id0303;
        DelayedProgressBar progressBar = (DelayedProgressBar) ViewFinder.find(view, R.id.id0303);
        if (progressBar != null) {
            id = R.id.id03fa;
            CustomTextView firstTextView = (CustomTextView) ViewFinder.find(view, R.id.id03fa);
            if (firstTextView != null) {
                id = R.id.id040a;
                CustomTextView secondTextView = (CustomTextView) ViewFinder.find(view, R.id.id040a);
                if (secondTextView != null) {
                    id = R.id.id0430;
                    CustomVerticalGridView gridView = (CustomVerticalGridView) ViewFinder.find(view, R.id.id0430);
                    if (gridView != null) {
                        // The root view must be a ConstraintLayout, or this cast throws
                        // ClassCastException even when all four children are found.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        return new ChannelsListBinding(progressBar, firstTextView, secondTextView, gridView);
                    }
                }
            }
        }
        // For example, if the progress bar is found but the first text view is not, id is still
        // R.id.id03fa and the message gives that resource's name.
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public PlayerChannelsBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
