package unnamed;

import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;

/**
 * The click of a channel card in the search screen's results row (ItemViewHolder, kind 0): the
 * card's channel, the row's selected one, plays as a found channel does (SearchFragment.openSearch,
 * live, with no time range). Reading: the block is handed the screen only, so the card is the
 * one the row has selected.
 */
public final class ListenerSpec extends BaseItem implements SuspendFunction2 {
    public final SearchFragment host;
    public final int caseId;

    public ListenerSpec(SearchFragment host, Continuation emitter, int caseId) {
        super(2, emitter);
        this.host = host;
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object receiver, Object emitter) {
        ListenerSpec block = (ListenerSpec) create((Continuation) emitter, receiver);
        return block.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation emitter, Object receiver) {
        return new ListenerSpec(host, emitter, caseId);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        View view = host.getView();
        if (view == null) {
            return UnitValue.INSTANCE;
        }
        HorizontalGridView row = host.getBinding().resultsView;
        RecyclerView.Adapter adapter = row.getAdapter();
        if (adapter instanceof CardAdapter) {
            Object item = CollectionUtils.getOrNull(row.getSelectedPosition(), ((CardAdapter) adapter).items);
            if (item instanceof ChannelForTvGuide) {
                SearchFragment.openSearch(host, (ChannelForTvGuide) item, null, 2);
            }
        }
        return UnitValue.INSTANCE;
    }
}
