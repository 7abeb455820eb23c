/*
 * Holds a row's root view and its title text view as the caller passes them; getRoot returns that
 * root as ViewBinding requires.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * A row with one title line.
 */
public final class SingleLineBinding implements ViewBinding {
    public final View rootView;
    public final CustomTextView title;

    public SingleLineBinding(View rootView, CustomTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
