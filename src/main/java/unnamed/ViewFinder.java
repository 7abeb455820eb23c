package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lookups used by the binding classes: each finds the view with the id among the descendants of
 * the root (the root itself excluded), or returns null, so the binding can name the id that its
 * layout misses.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** A list to collect into; {@link #toImmutable} then hands it out read-only. */
    public static <E> List<E> newList() {
        return new ArrayList<>();
    }

    public static <E> List<E> toImmutable(List<E> list) {
        return Collections.unmodifiableList(list);
    }

    /**
     * A supplier that asks the given one on first use only and then keeps its value (Guava's
     * Suppliers.memoize does the work), e.g. for a system service looked up once.
     */
    public static Supplier of(Supplier delegate) {
        final com.google.common.base.Supplier<Object> memo =
                com.google.common.base.Suppliers.memoize(delegate::get);
        return memo::get;
    }
}
