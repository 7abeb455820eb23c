/*
 * Wraps one grid row of ChannelItemAdapter: the constructor prepares two tinted icons from the
 * adapter's host and attaches focus, click and key handling to the row's root view, so the holder
 * is fully wired once constructed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.jkqyt.tivi.R;

public final class FocusableItemHolder extends RecyclerView.ViewHolder {

    public static final int INITIAL_FOCUS = 0;

    public final ChannelItemAdapter host;

    public final GridRowBinding binding;

    public final Drawable iconPrimary;

    public final Drawable iconSecondary;

    public kotlinx.coroutines.Job clickListener;

    public FocusableItemHolder(ChannelItemAdapter host, GridRowBinding binding) {
        super(binding.rootView);
        this.host = host;
        this.binding = binding;
        View root = binding.rootView;
        ActivityHost af = host.host;

        // getDrawableOrNull can return null, in which case tinting is skipped and iconPrimary
        // stays null, so anything reading the field must allow for that.
        Drawable dPrimary = ViewUtilsKt.getDrawableOrNull(
                R.drawable.draw0160,
                af
        );
        if (dPrimary != null) {
            // A colour state list lets the tint follow the view's state instead of staying one
            // fixed colour.
            dPrimary.setTintList(ContextCompatHelper.getColorStateList(af.requireContext(), R.color.color0483));
        }
        this.iconPrimary = dPrimary;

        Drawable dSecondary = ViewUtilsKt.loadDrawable(
                R.drawable.draw015f,
                af
        );
        // Same null handling as the primary icon: a missing drawable leaves iconSecondary null and
        // untinted.
        if (dSecondary != null) {
            dSecondary.setTintList(ContextCompatHelper.getColorStateList(af.requireContext(), R.color.color0482));
        }
        this.iconSecondary = dSecondary;

        root.setOnFocusChangeListener(new FocusStateListener(
                this,
                0,
                af
        ));
        ViewUtilsKt.bindClick(
                af,
                root,
                new TaskContinuation2(this, null, 0)
        );
        ViewUtilsKt.setKeyListener(root, null, null, 3);
    }
}
