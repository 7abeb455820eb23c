/*
 * View binding for a list row: a LinearLayout root that holds an AppCompatImageView and a
 * ForceLayoutTextView.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

import com.jkqyt.tivi.R;

public final class ListItemBinding2 implements ViewBinding {

    public final LinearLayout rootView;
    public final AppCompatImageView imageView;
    public final ForceLayoutTextView textView;

    public ListItemBinding2(LinearLayout rootView, AppCompatImageView imageView, ForceLayoutTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Inflates the row without attaching it to parent, then looks up the image first and the text
     * second. Both must exist, or no binding is returned.
     */
    public static ListItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout0095, parent, false);
        // id always holds the view currently being looked up, so the failure message names the
        // first one found missing.
        int id = R.id.id021d;
        AppCompatImageView image = (AppCompatImageView) ViewFinder.findView(root, R.id.id021d);
        if (image != null) {
            id = R.id.id03da;
            ForceLayoutTextView text = (ForceLayoutTextView) ViewFinder.findView(root, R.id.id03da);
            if (text != null) {
                return new ListItemBinding2((LinearLayout) root, image, text);
            }
        }
        // Reports the missing view by its resource name, for example the text view's name when the
        // image was found but the text was not.
        Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
