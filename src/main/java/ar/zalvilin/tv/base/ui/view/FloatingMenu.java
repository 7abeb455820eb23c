/*
 * Builds a vertical, elevated panel with a header TextView and a RecyclerView of menu items. The
 * constructor inflates the layout and requires both child views, or it fails. setItems installs a
 * MenuAdapter on first use and hands it only the visible items, and setHeader sets the header
 * text. findWrappedFocus lets up and down focus moves wrap between the first and last enabled item
 * views attached to the list. The click listener is only stored and returned here.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.Errors;
import unnamed.ListItem;
import unnamed.Log2;
import unnamed.MenuAdapter;
import unnamed.ResultFunction;
import unnamed.ViewFinder;
import unnamed.ViewPair;
import unnamed.ViewUtilsKt;

public final class FloatingMenu extends LinearLayout {
    /**
     * first is the RecyclerView and second the header TextView, as built in the constructor.
     */
    public final ViewPair binding;
    public ResultFunction onItemClickedListener;

    public final void setHeader(String header) {
        ViewUtilsKt.setTextOrHide((TextView) this.binding.second, header, true);
    }

    public final void setItems(List<ListItem> items) {
        // Reuses the installed adapter; anything that is not a MenuAdapter counts as absent and is
        // replaced below.
        RecyclerView.Adapter<?> it = ((RecyclerView) this.binding.first).getAdapter();
        MenuAdapter adapter;
        if (it instanceof MenuAdapter) {
            adapter = (MenuAdapter) it;
        } else {
            adapter = null;
        }
        // This runs only when no MenuAdapter is installed. It attaches a vertical (1),
        // non-reversed layout manager and no item animator, so later calls only swap data.
        if (adapter == null) {
            adapter = new MenuAdapter(this);
            RecyclerView recycler = (RecyclerView) this.binding.first;
            recycler.setAdapter(adapter);
            recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), 1, false));
            recycler.setItemAnimator(null);
        }
        // Drops items whose visible is false, so three items with the middle one hidden leave two.
        // The adapter's list is replaced whole and fully re-bound.
        ArrayList<ListItem> visibleItems = new ArrayList<>();
        Iterator<ListItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            ListItem item = iterator.next();
            if (item.visible) {
                visibleItems.add(item);
            }
        }
        adapter.items = visibleItems;
        adapter.notifyDataSetChanged();
    }

    public final ResultFunction getOnItemClickedListener() {
        return this.onItemClickedListener;
    }

    public final void setOnItemClickedListener(ResultFunction function) {
        this.onItemClickedListener = function;
    }

    // Wraps focus between the first and last enabled items when moving up or down.
    public final View findWrappedFocus(View currentFocus, int direction) {
        // 33 is FOCUS_UP and 130 is FOCUS_DOWN. An up or down move away from an edge returns null,
        // and any other direction returns the current focus unchanged.
        switch (direction) {
            case 33:
                if (currentFocus == getFirstEnabledItemView()) {
                    return getLastEnabledItemView();
                }
                return null;
            case 130:
                if (currentFocus == getLastEnabledItemView()) {
                    return getFirstEnabledItemView();
                }
                return null;
            default:
                return currentFocus;
        }
    }

    /**
     * Scans only the children attached to the RecyclerView, so after scrolling child 0 may be a
     * later data item. Returns null if no child is enabled, or logs and returns null if a child
     * index yields null.
     */
    private final View getFirstEnabledItemView() {
        RecyclerView recycler = (RecyclerView) this.binding.first;
        int index = 0;
        while (true) {
            if (!(index < recycler.getChildCount())) {
                return null;
            }
            int current = index;
            index++;
            View child = recycler.getChildAt(current);
            if (child == null) {
                Log2.logError();
                return null;
            }
            if (child.isEnabled()) {
                return child;
            }
        }
    }

    /**
     * Walks every attached child and keeps the last enabled one; children enabled, enabled,
     * disabled return the second. No children or none enabled gives null.
     */
    private final View getLastEnabledItemView() {
        RecyclerView recycler = (RecyclerView) this.binding.first;
        int index = 0;
        View result = null;
        while (index < recycler.getChildCount()) {
            int current = index;
            index++;
            View child = recycler.getChildAt(current);
            if (child == null) {
                Log2.logError();
                return null;
            }
            if (child.isEnabled()) {
                result = child;
            }
        }
        return result;
    }

    public FloatingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout0142, this);
        // Tracks the ID being looked up so the failure message names the view that was not found.
        int missingId = R.id.id033a;
        RecyclerView recycler = (RecyclerView) ViewFinder.findView(this, R.id.id033a);
        if (recycler != null) {
            missingId = R.id.id03eb;
            TextView headerView = (TextView) ViewFinder.findView(this, R.id.id03eb);
            if (headerView != null) {
                // Reached only when both views exist; every other path falls through to the error
                // below.
                this.binding = new ViewPair(this, recycler, headerView);
                // 1 is vertical orientation, with 8dp elevation converted to pixels.
                setOrientation(1);
                setElevation(ViewUtilsKt.viewDpToPxFloat(this, 8));
                setBackgroundResource(R.drawable.draw0091);
                return;
            }
        }
        // Even if throwNpe returned, throw null raises a NullPointerException, so the constructor
        // never finishes without binding.
        Errors.throwNpe("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        throw null;
    }

    public FloatingMenu(Context context, AttributeSet attributeSet, int n, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        // Same mask as in the other constructors: bit 2 nulls attributeSet and bit 4 zeroes n.
        this(context, (n2 & 2) != 0 ? null : attributeSet, (n2 & 4) != 0 ? 0 : n);
    }

    public FloatingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public FloatingMenu(Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }
}
