/*
 * Holds a two-line row's root view and its title and subtitle text views, and hands the root to
 * the ViewBinding contract.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

/**
 * A row with a title line and a subtitle line.
 */
public final class TwoLineBinding implements ViewBinding {
    public final View rootView;
    public final ForceLayoutTextView title;
    public final ForceLayoutTextView subtitle;

    public TwoLineBinding(View rootView, ForceLayoutTextView title, ForceLayoutTextView subtitle) {
        this.rootView = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns the view given to the constructor.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
