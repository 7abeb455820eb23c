/*
 * Binds the three views of a poster card layout to typed fields. inflate creates the layout
 * without attaching it to the parent and passes it to bind. bind looks up the poster, the title
 * and the info view in that order. It stops at the first view that is absent and puts that view's
 * resource name into a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomTextView;

import com.jkqyt.tivi.R;

/**
 * Views of a poster card (layout0094): the poster, the title and the info line under it.
 */
public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CustomImageView poster;
    public final CustomTextView title;
    public final CustomTextView info;

    public ItemBinding(ConstraintLayout root, CustomImageView poster, CustomTextView title, CustomTextView info) {
        this.root = root;
        this.poster = poster;
        this.title = title;
        this.info = info;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.layout0094, parent, false));
    }

    /** Fails naming the first view that the card lacks. */
    public static ItemBinding bind(View rootView) {
        // id is reassigned before each lookup, so at the throw it still holds the id of the view
        // that was not found. For example, if the poster is present but the title is missing, the
        // message names item_title.
        int id = R.id.item_poster;
        CustomImageView poster = ViewFinder.findView(rootView, id);
        if (poster != null) {
            id = R.id.item_title;
            CustomTextView title = ViewFinder.findView(rootView, id);
            if (title != null) {
                id = R.id.item_info;
                CustomTextView info = ViewFinder.findView(rootView, id);
                if (info != null) {
                    return new ItemBinding((ConstraintLayout) rootView, poster, title, info);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
