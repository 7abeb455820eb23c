package unnamed;

import androidx.viewbinding.ViewBinding;

import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stores view references only. The first two TextViews map in order to title, then subtitle.
 */
public final class DetailsScreenBinding implements ViewBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ScrollView scrollContainer;
    public final TextView bodyView;

    public DetailsScreenBinding(TextView textView, TextView textView2, ScrollView scrollView, TextView textView3) {
        this.titleView = textView;
        this.subtitleView = textView2;
        this.scrollContainer = scrollView;
        this.bodyView = textView3;
    }
}
