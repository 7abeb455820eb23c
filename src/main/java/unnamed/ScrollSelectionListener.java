/*
 * Handles selection changes in a vertical grid. Each change is passed to actionFunction with the
 * new and previous positions, and lastPosition then records the new one. A real move (not the
 * first selection) with objectProvider reporting true can also start work, but only while the grid
 * is idle and focused. That work applies favorite state to the grid and launches a coroutine in
 * the fragment's scope, cancelling the fragment's earlier job first. While the adapter's
 * suppressed flag is set, selections are ignored entirely.
 */
package unnamed;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollSelectionListener extends OnChildViewHolderSelectedListener {
    public final ObjectProvider objectProvider;
    public final BaseBrowseFragment fragment;
    public final VerticalGridView recyclerView;
    public final ActionFunction actionFunction;
    public final ResultFunction resultFunction;
    public int lastPosition;

    public ScrollSelectionListener(ObjectProvider provider,
                                   BaseBrowseFragment fragment,
                                   VerticalGridView recyclerView,
                                   ActionFunction actionFunction,
                                   ResultFunction resultFunction) {
        this.objectProvider = provider;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.actionFunction = actionFunction;
        this.resultFunction = resultFunction;
        // -1 means nothing has been selected yet, so the first selection never starts the task.
        this.lastPosition = -1;
    }

    @Override
    public final void onChildViewHolderSelected(RecyclerView recyclerView,
                                                RecyclerView.ViewHolder viewHolder,
                                                int position,
                                                int subposition) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        ListAdapterBase2 listAdapter = adapter instanceof ListAdapterBase2
                ? (ListAdapterBase2) adapter
                : null;

        // Returning here also skips the lastPosition update, so the next unsuppressed selection is
        // compared with the position from before suppression.
        if (listAdapter != null && listAdapter.suppressed) return;

        int prevPos = lastPosition;
        // getData's result is unboxed as a Boolean, so it must return a non-null Boolean.
        if (prevPos != position
                && prevPos != -1
                && (Boolean) objectProvider.getData()) {

            LazyInitializer task = new LazyInitializer(24, resultFunction);
            VerticalGridView rv = this.recyclerView;

            // While the grid is scrolling or lacks focus, the task is built but no job is
            // launched.
            if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && rv.hasFocus()) {
                BaseBrowseFragment browseFragment = fragment;

                BaseBrowseFragment.applyFavoriteState(rv, Boolean.TRUE, false);
                task.getData();

                // Replace any job still running from an earlier selection
                kotlinx.coroutines.Job prevJob = browseFragment.activeJob;
                if (prevJob != null) prevJob.cancel(null);

                // The job is stored on the fragment so that the next qualifying selection can
                // cancel it.
                browseFragment.activeJob = CoroutineLauncher.launch(
                        FeatureFlags.scopeFor(browseFragment),
                        null,
                        0,
                        new TaskCoroutineLambda(rv, browseFragment, task, null, 10),
                        3
                );
            }
        }

        // actionFunction reads lastPosition before it is overwritten, so it gets both old and new
        // positions; on the first selection the old one is -1.
        actionFunction.invoke(viewHolder, position, lastPosition);
        lastPosition = position;
    }
}
