package ar.zalvilin.core.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function2;

import unnamed.ObjectProvider;

/**
 * ConstraintLayout that can freeze its measure and layout once it has a nonzero size: while
 * locked (by {@link #setLayoutLocked} or while the layout-locked listener yields true), children
 * keep their positions, so an item that animates or rebinds does not relayout its row.
 */
public class CustomConstraintLayout extends ConstraintLayout {
    public static final int DEFAULT_MODE = 0;

    private boolean layoutLocked;
    private ObjectProvider onLayoutLockedListener;
    private Function2 onFocusSearchListener;
    private Function2 onRequestFocusInDescendantsListener;

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Unlocking asks for the layout that was held back. */
    public final void setLayoutLocked(boolean locked) {
        if (this.layoutLocked == locked) {
            return;
        }
        this.layoutLocked = locked;
        if (!locked) {
            requestLayout();
        }
    }

    public final void setOnLayoutLockedListener(ObjectProvider listener) {
        this.onLayoutLockedListener = listener;
    }

    /**
     * Asked first where focus goes next from a child (focused view, direction): a view it returns
     * wins, null leaves the search to the layout.
     */
    public final void setOnFocusSearchListener(Function2 listener) {
        this.onFocusSearchListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        Function2 listener = this.onFocusSearchListener;
        if (listener != null) {
            View found = (View) listener.invoke(focused, direction);
            if (found != null) {
                return found;
            }
        }
        return super.focusSearch(focused, direction);
    }

    private boolean isLocked() {
        if (getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        ObjectProvider listener = this.onLayoutLockedListener;
        return layoutLocked || (listener != null && Boolean.TRUE.equals(listener.getData()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isLocked()) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (isLocked()) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    public final boolean isLayoutLocked() {
        return this.layoutLocked;
    }

    /**
     * Asked where focus goes when the layout itself is given focus (direction, previously focused
     * rect), so a row can hand it to one chosen child; its answer is whether focus was taken.
     */
    public final void setOnRequestFocusInDescendantsListener(Function2 listener) {
        this.onRequestFocusInDescendantsListener = listener;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        Function2 listener = this.onRequestFocusInDescendantsListener;
        if (listener != null) {
            return Boolean.TRUE.equals(listener.invoke(direction, previouslyFocusedRect));
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
