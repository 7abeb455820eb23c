package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Leanback vertical grid with three additions: focus skips rows that the item-selectable
 * listener refuses, the selection wraps from the last row to the first (and back) while cycling
 * is on, and a held D-pad key is reported as "hold scrolling".
 */
public class CustomVerticalGridView extends VerticalGridView {
    /** Selection flags for a plain, non-smooth selection. */
    public static final int DEFAULT_SELECTION_FLAGS = 0;

    /** True while a child of the grid holds focus. */
    public boolean focusState;
    private boolean cyclingEnabled = true;
    private boolean holdScrolling;
    /** Whether a held D-pad key counts as hold (fast) scrolling; a short list turns it off. */
    private boolean fastScrollingEnabled = true;
    private Function1<? super Integer, Boolean> onItemSelectableListener;
    private Function1<? super Boolean, Unit> onHoldScrollingChangedListener;
    /** Off when the "animated channels scrolling" setting is off: the grid then jumps to a row instead of gliding. */
    private boolean smoothScrolling = true;

    public CustomVerticalGridView(Context context) {
        super(context);
    }

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The grid's focused child, or null when focus is elsewhere. */
    public static View getFocusedChild(CustomVerticalGridView grid) {
        return grid.getFocusedChild();
    }

    public final void setOnItemSelectableListener(Function1<? super Integer, Boolean> listener) {
        this.onItemSelectableListener = listener;
    }

    public final void setCyclingEnabled(boolean enabled) {
        this.cyclingEnabled = enabled;
    }

    public final void setSmoothScrolling(boolean smooth) {
        this.smoothScrolling = smooth;
    }

    /** The layout manager scrolls to a newly selected row through here when it animates. */
    @Override
    public void smoothScrollBy(int dx, int dy) {
        if (smoothScrolling) {
            super.smoothScrollBy(dx, dy);
        } else {
            scrollBy(dx, dy);
        }
    }

    public final void setFastScrollingEnabled(boolean enabled) {
        this.fastScrollingEnabled = enabled;
        if (!enabled) {
            setHoldScrolling(false);
        }
    }

    public final boolean isHoldScrolling() {
        return holdScrolling;
    }

    public final void setOnHoldScrollingChangedListener(Function1<? super Boolean, Unit> listener) {
        this.onHoldScrollingChangedListener = listener;
    }

    private boolean isSelectable(int position) {
        Function1<? super Integer, Boolean> listener = onItemSelectableListener;
        return listener == null || position == RecyclerView.NO_POSITION || listener.invoke(position);
    }

    private void setHoldScrolling(boolean holding) {
        if (holdScrolling == holding) {
            return;
        }
        holdScrolling = holding;
        Function1<? super Boolean, Unit> listener = onHoldScrollingChangedListener;
        if (listener != null) {
            listener.invoke(holding);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        boolean vertical = code == KeyEvent.KEYCODE_DPAD_DOWN || code == KeyEvent.KEYCODE_DPAD_UP;
        if (vertical) {
            // A repeated key down means the key is held; its release ends the hold.
            setHoldScrolling(fastScrollingEnabled && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0);
        }
        if (vertical && cyclingEnabled && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0 && getAdapter() != null) {
            int count = getAdapter().getItemCount();
            int selected = getSelectedPosition();
            if (count > 1 && hasFocus()) {
                if (code == KeyEvent.KEYCODE_DPAD_DOWN && selected == count - 1) {
                    setSelectedPosition(0);
                    return true;
                }
                if (code == KeyEvent.KEYCODE_DPAD_UP && selected == 0) {
                    setSelectedPosition(count - 1);
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        // Rows the listener refuses are passed over in the same direction; the walk stops when
        // the search leaves the grid or finds nothing new.
        for (int i = 0; next != null && next != focused && i < 64; i++) {
            View child = findContainingItemView(next);
            if (child == null) {
                return next;
            }
            if (isSelectable(getChildAdapterPosition(child))) {
                return next;
            }
            View after = super.focusSearch(next, direction);
            if (after == next) {
                return focused;
            }
            next = after;
        }
        return next;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        focusState = true;
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
        focusState = false;
    }
}
