package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that asks for a new layout on every text change, even when its size would stay, so a
 * parent that sizes itself from the text follows. One such layout can be skipped, for a change
 * that happens while the parent is frozen.
 */
public class ForceLayoutTextView extends CustomTextView {
    private boolean ignoreLayoutOneTime;

    public ForceLayoutTextView(Context context) {
        super(context);
    }

    public ForceLayoutTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForceLayoutTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setIgnoreLayoutOneTime(boolean ignore) {
        this.ignoreLayoutOneTime = ignore;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        boolean ignore = ignoreLayoutOneTime;
        super.setText(text, type);
        if (ignore) {
            ignoreLayoutOneTime = false;
            return;
        }
        requestLayout();
    }

    @Override
    public void requestLayout() {
        // The skip is used up by the first request that arrives after it was set.
        if (ignoreLayoutOneTime) {
            ignoreLayoutOneTime = false;
            return;
        }
        super.requestLayout();
    }
}
