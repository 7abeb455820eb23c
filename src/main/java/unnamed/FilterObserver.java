package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The observer of the category filter's two lists (kind 0: the guide sources, kind 1: the
 * category's assignments); either change rebuilds the rows once both are loaded.
 */
public final class FilterObserver implements Function1<Object, Object> {
    public final CategoryFilterFragment fragment;
    public final int kind;

    public FilterObserver(CategoryFilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        fragment.updateRows();
        return UnitValue.INSTANCE;
    }
}
