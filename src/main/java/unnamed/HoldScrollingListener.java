package unnamed;

import androidx.leanback.widget.VerticalGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Follows a CustomVerticalGridView's hold-to-scroll state: the shared flag takes the grid's state
 * and the grid callback hears whether the grid is still scrolling.
 */
public final class HoldScrollingListener implements Function1<Boolean, Unit> {
    public final BaseBrowseFragment fragment;
    public final VerticalGridView gridView;
    public final ResultFunction onScroll;

    public HoldScrollingListener(BaseBrowseFragment fragment, VerticalGridView gridView, ResultFunction onScroll) {
        this.fragment = fragment;
        this.gridView = gridView;
        this.onScroll = onScroll;
    }

    @Override
    public Unit invoke(Boolean holding) {
        BaseBrowseFragment.applyFavoriteState(gridView, holding, true);
        onScroll.invoke(holding);
        return Unit.INSTANCE;
    }
}
