package unnamed;

import androidx.viewbinding.ViewBinding;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * A layout made of one text view, which is also its root.
 */
public final class TextBinding implements ViewBinding {
    public final CustomTextView textView;

    public TextBinding(CustomTextView textView) {
        this.textView = textView;
    }

    @Override
    public CustomTextView getRoot() {
        return textView;
    }
}
