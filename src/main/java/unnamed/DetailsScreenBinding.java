/*
 * Binds the four views of the terms screen: two text views, a scroll container and the body text.
 * Lookup is by fixed ids under the given root. Binding stops at the first id not found.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jkqyt.tivi.R;

public final class DetailsScreenBinding implements ViewBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ScrollView scrollContainer;
    public final TextView bodyView;
    /** The layout's root; null when built from the views alone. */
    public final View root;

    public DetailsScreenBinding(TextView textView, TextView textView2, ScrollView scrollView, TextView textView3) {
        this(null, textView, textView2, scrollView, textView3);
    }

    public DetailsScreenBinding(View root, TextView textView, TextView textView2, ScrollView scrollView, TextView textView3) {
        this.root = root;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.scrollContainer = scrollView;
        this.bodyView = textView3;
    }

    /** The terms of use screen's views (layout0056): Accept, Decline, the scroll and its text. */
    public static DetailsScreenBinding bind(View rootView) {
        // The index order maps ids to fields: the accept view lands in titleView, decline in
        // subtitleView, the scroll in scrollContainer and the body in bodyView.
        int[] ids = {R.id.home_terms_accept, R.id.home_terms_decline, R.id.home_terms_scroll, R.id.home_terms_body};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.find(rootView, ids[i]);
            // The first missing view stops binding. Its resource name goes into the message passed
            // to Errors.fail, and null is returned.
            if (views[i] == null) {
                Errors.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
                return null;
            }
        }
        return new DetailsScreenBinding(rootView, (TextView) views[0], (TextView) views[1], (ScrollView) views[2], (TextView) views[3]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
