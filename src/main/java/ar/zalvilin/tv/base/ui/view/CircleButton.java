/*
 * Builds the button from code: a vertical LinearLayout that is itself the focusable, clickable
 * target, holding a 40dp circular icon and a single-line label beneath it. setLabel also sets the
 * content description, so accessibility services read the label even while it is hidden. setIcon
 * remembers the last resource id so repeated calls are skipped, and every static helper ends in
 * it, with animate false unless the caller asks otherwise.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Round icon button with a label under it. The label shows only while the button has focus, so
 * a row of buttons stays compact and still names the one the remote points at.
 */
public class CircleButton extends LinearLayout {
    public final ImageView iconView;
    public final TextView labelView;
    private int iconRes;

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setFocusable(true);
        setClickable(true);
        // Sizes are given in dp and scaled by screen density; at density 2.0 the circle is 80 px
        // across with 16 px padding on each side.
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(40 * density);
        int pad = Math.round(8 * density);

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x33FFFFFF);
        iconView = new ImageView(context);
        iconView.setBackground(circle);
        iconView.setPadding(pad, pad, pad, pad);
        // The icon copies the parent's pressed and focused state, so state-dependent drawables on
        // it react although the icon itself never takes focus.
        iconView.setDuplicateParentStateEnabled(true);
        addView(iconView, new LayoutParams(size, size));

        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        labelView.setMaxLines(1);
        // INVISIBLE rather than GONE keeps the label's space, so the button's height stays the
        // same as focus moves along a row.
        labelView.setVisibility(View.INVISIBLE);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        labelView.setVisibility(gainFocus ? View.VISIBLE : View.INVISIBLE);
    }

    public final void setLabel(int labelRes) {
        setLabel(getContext().getText(labelRes));
    }

    public final void setLabel(CharSequence label) {
        labelView.setText(label);
        setContentDescription(label);
    }

    public final void setIcon(int iconRes) {
        setIcon(iconRes, false);
    }

    /**
     * With animate, a changed icon fades in; the same icon again changes nothing.
     */
    public final void setIcon(int iconRes, boolean animate) {
        // iconRes starts at 0, so setIcon(0) on a fresh button does nothing.
        if (this.iconRes == iconRes) {
            return;
        }
        this.iconRes = iconRes;
        iconView.setImageResource(iconRes);
        if (animate) {
            // Alpha drops to 0 first so the 150 ms fade always starts from fully transparent.
            iconView.setAlpha(0f);
            iconView.animate().alpha(1f).setDuration(150L);
        }
    }

    /** Default-argument form: bit 0x2 of mask leaves animate at false. */
    public static void setIcon(CircleButton button, int iconRes, boolean animate, int mask) {
        if ((mask & 0x2) != 0) {
            animate = false;
        }
        button.setIcon(iconRes, animate);
    }

    public static void applyStyle$default(CircleButton button, int iconRes, boolean animate, int mask) {
        setIcon(button, iconRes, animate, mask);
    }

    /**
     * Shortcut that always sets the icon without a fade.
     */
    public static void applyIcon(CircleButton button, int iconRes) {
        button.setIcon(iconRes, false);
    }
}
