/*
 * RecyclerView adapter for one row of TV guide programmes. Each item is a TvGuideProgram shown in
 * a ProgramTextView whose width is the distance between its start and stop positions, as computed
 * by the fragment. The fragment supplies the base time, channel data, a queue of reusable views
 * and the time-mark scroll offset, and the adapter keeps the programme list. A full bind sizes and
 * styles the view, restarts the holder's icon coroutine, then binds text and icons; payload binds
 * refresh only one of those. updateProgress chooses the programme to select, passes it to the
 * fragment and then refreshes the items near the visible range.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.ProgramTextView;
import ar.zalvilin.tv.tvguide.ui.ProgramsLayoutManager;
import ar.zalvilin.tv.tvguide.ui.ProgramsRecyclerView;

import com.jkqyt.tivi.R;

import java.util.List;

public final class ProgramsAdapter2 extends RecyclerView.Adapter {
    public final TvGuideChannelsFragment presenter;
    /**
     * May be null; updateVisibleRange then falls back to a full refresh, and syncScrollOffset does
     * nothing.
     */
    public ProgramsRecyclerView recyclerView;

    /**
     * Indexes must match adapter positions. The list starts empty, which makes getItemCount 0.
     */
    public List programs;
    public boolean progressFlag;
    /**
     * bindProgram reads this as the time passed to updateIcons, and selectedFlag as the selection
     * passed to bind.
     */
    public long nowMillisFlag;
    public boolean selectedFlag;
    public int selectedPosition;

    public ProgramsAdapter2(TvGuideChannelsFragment fragment) {
        super();
        this.presenter = fragment;
        this.programs = Lists.EMPTY;
    }

    public final void bindProgram(ProgramTextPresenter presenter, int position, List payloads) {
        // Only the first payload is examined. Anything that is not an UpdateType leads to the full
        // bind below.
        Object payload = CollectionUtils.first(payloads);
        UpdateType updateType = payload instanceof UpdateType ? (UpdateType) payload : null;
        int currentPosition;
        ProgramTextView programView;
        TvGuideProgram program = (TvGuideProgram) this.programs.get(position);
        long timeMs = this.nowMillisFlag;
        boolean selected = this.selectedFlag;

        programView = presenter.view;
        TvGuideChannelsFragment tvFragment = presenter.model;

        // Without channel data the view cannot be sized from times, so the holder is left as it
        // was.
        if (tvFragment.channelData == null) {
            return;
        }

        if (updateType != null) {
            // Ordinal 1 rebinds only the text and selection, and ordinal 2 only the icons. Every
            // other ordinal falls through to the full bind.
            switch (updateType.ordinal()) {
                case 1:
                    presenter.bind(program, selected);
                    return;
                case 2:
                    presenter.updateIcons(program, timeMs);
                    return;
                default:
                    break;
            }
        }

        // Both ends are measured from the fragment's baseTime in seconds. If timeToPosition gives
        // 300 for the start and 540 for the stop, the view gets a width of 240.
        currentPosition = tvFragment.timeToPosition(program.startSeconds - tvFragment.baseTime);

        int nextPosition = tvFragment.timeToPosition(program.stopSeconds - tvFragment.baseTime);
        ViewUtilsKt.setSize(programView, nextPosition - currentPosition, null, 2);

        AppSettings appSettings = AppSettings.instance;
        // With two-line titles the view allows 2 lines and uses a text size one sp smaller than
        // the device profile's.
        programView.setMaxLineCount(appSettings.isTwoLineProgramTitles() ? 2 : 1);
        programView.setTextSizeSp(appSettings.isTwoLineProgramTitles()
            ? DeviceProfile.profile.textSize - 1f
            : DeviceProfile.profile.textSize
        );
        programView.setStatusIconsSize(DeviceProfile.profile.iconSize);

        // Cancels the icon job from an earlier bind of this holder before launching a new one.
        // Otherwise a late result for an old programme could reach the reused view.
        kotlinx.coroutines.Job cancellable = presenter.extraIcon;
        if (cancellable != null) {
            cancellable.cancel(null);
        }

        presenter.extraIcon = CoroutineLauncher.launch(
            AndroidScopes.scopeOf(tvFragment),
            null,
            0,
            new TaskCoroutineLambda(program, tvFragment, presenter, null, 13),
            3
        );

        // Full binds end with the same two calls as the payload branches, after the size and style
        // are set.
        presenter.bind(program, selected);
        presenter.updateIcons(program, timeMs);
    }

    /**
     * A null position means now and delegates to currentProgram. Otherwise the same index lookup
     * runs on the given time.
     */
    public final TvGuideProgram findProgramAt(Long position) {
        if (position == null) {
            return currentProgram();
        }

        long time = position;
        List items = this.programs;
        int index = DrawableChecker.findIndex(time, items);

        return (TvGuideProgram) CollectionUtils.getAt(index, items);
    }

    /**
     * On an empty list, only the requested mode and animate flag are stored. Otherwise the
     * programme is chosen in one of three ways: in groups mode with no selected programme, from
     * the current position; when currentTime equals loadedChannelId, from the current programme or
     * a target time; otherwise, from the target time.
     */
    public final void updateProgress(int mode, boolean animate) {
        TvGuideProgram program;

        if (this.programs.isEmpty()) {
            this.selectedPosition = mode;
            this.progressFlag = animate;

            return;
        }

        TvGuideChannelsFragment tv = this.presenter;
        Long position = MainNavigationKt.getCurrentPosition(tv);

        // If no programme sits at the current position, the last programme in the row is used.
        if (tv.selectedChannel == null && tv.groupsMode && position != null) {
            long time = position.longValue();
            List items = this.programs;
            int index = DrawableChecker.findIndex(time, items);

            program = (TvGuideProgram) CollectionUtils.getAt(index, items);
            if (program == null) {
                program = (TvGuideProgram) CollectionUtils.last(this.programs);
            }
        } else if (tv.currentTime == tv.loadedChannelId) {
            long target;

            TvGuideProgram selected = tv.selectedChannel;

            if (selected == null || HashUtils.isEnded(selected)) {
                program = this.currentProgram();
            } else {
                long now = System.currentTimeMillis();
                // startSeconds and stopSeconds are in seconds and are scaled to milliseconds here.
                // With a start of 100 s and now at 103000 ms, the difference is 3000, which is
                // within 5000, so the current programme is chosen.
                boolean nearStart = Math.abs(now - (selected.startSeconds * 1000L)) <= 5000L;
                boolean nearEnd =  Math.abs(now - (selected.stopSeconds * 1000L)) <= 5000L;

                if (nearStart || nearEnd) {
                    program = this.currentProgram();
                } else {
                    // Mode 1 targets 900 seconds past currentTime. Otherwise it takes the selected
                    // programme's start if that is not before currentTime. With currentTime 1000:
                    // mode 1 gives 1900, a start of 1200 gives 1200, and a start of 800 gives
                    // 1000.
                    target = mode == 1
                        ? (tv.currentTime + 900L)
                        : (tv.selectedChannel != null && tv.selectedChannel.startSeconds >= tv.currentTime
                            ? tv.selectedChannel.startSeconds
                            : tv.currentTime);

                    List items = this.programs;
                    int index = DrawableChecker.findIndex(target, items);

                    program = (TvGuideProgram) CollectionUtils.getAt(index, items);
                }
            }
        } else {
            long target = mode == 1
                ? (tv.currentTime + 900L)
                : (tv.selectedChannel != null && tv.selectedChannel.startSeconds >= tv.currentTime
                    ? tv.selectedChannel.startSeconds
                    : tv.currentTime);

            List items = this.programs;
            int index = DrawableChecker.findIndex(target, items);

            program = (TvGuideProgram) CollectionUtils.getAt(index, items);
        }

        // A null choice leaves the selection and the view unchanged. lastProgram is taken from the
        // current position, which can differ from the programme being selected.
        if (program != null) {
            tv.lastProgram = this.findProgramAt(position);

            TvGuideChannelsFragment.selectChannel(tv, program, mode, null, animate, 12);
            this.updateVisibleRange();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Passes an empty payload list, so the bind takes the full path.
        this.bindProgram((ProgramTextPresenter) holder, position, Lists.EMPTY);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ProgramTextPresenter presenter = (ProgramTextPresenter) holder;

        // Stops the icon job so it cannot act on a view that is being recycled.
        kotlinx.coroutines.Job cancellable = presenter.extraIcon;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
    }

    /**
     * Refreshes the visible items plus five on each side, clamped to the list. Visible positions 3
     * to 10 of 12 items give start 0, end 11 and count 12. Without a ProgramsLayoutManager or any
     * children it falls back to a full refresh.
     */
    public final void updateVisibleRange() {
        ProgramsLayoutManager layoutManager;

        RecyclerView recycler = this.recyclerView;

        RecyclerView.LayoutManager recyclerLayout = recycler != null
            ? recycler.getLayoutManager()
            : null;

        layoutManager = recyclerLayout instanceof ProgramsLayoutManager ? (ProgramsLayoutManager) recyclerLayout : null;

        if (layoutManager != null) {
            int firstVisible = -1;
            int lastVisible = -1;
            View child;

            if (layoutManager.getChildCount() != 0 && (child = layoutManager.getChildAt(0)) != null) {
                firstVisible = layoutManager.getPosition(child);
            }

            if (layoutManager.getChildCount() != 0 && (child = layoutManager.getChildAt(layoutManager.getChildCount() - 1)) != null) {
                lastVisible = layoutManager.getPosition(child);
            }

            if (firstVisible != -1 && lastVisible != -1) {
                int size = this.programs.size();
                int start = Math.max(firstVisible - 5, 0);

                int end = Math.min(lastVisible + 5, size - 1);
                int count = end - start + 1;

                // This payload keeps the change partial, so bindProgram does not resize the views.
                this.notifyItemRangeChanged(start, count, UpdateType.UPDATE_SELECTION_AND_PROGRESS);
                return;
            }
        }

        this.notifyDataSetChanged();
    }

    /**
     * Aligns this row's horizontal offset with the time marks' offset. It acts only when the two
     * differ and the list is not empty.
     */
    public final void syncScrollOffset() {
        ProgramsLayoutManager layoutManager;

        ProgramsRecyclerView recycler = this.recyclerView;
        if (recycler != null) {
            int currentScrollPx = this.presenter.getBinding().timeMarks.getCurrentScrollOffset();

            if (recycler.getCurrentScrollOffset() != currentScrollPx && !this.programs.isEmpty()) {

                recycler.setScrollOffset(currentScrollPx);

                RecyclerView.LayoutManager recyclerLayout = recycler.getLayoutManager();
                layoutManager = recyclerLayout instanceof ProgramsLayoutManager ? (ProgramsLayoutManager) recyclerLayout : null;

                if (layoutManager != null) {
                    int oldOffset = layoutManager.scrollOffset;
                    // Also runs when the offsets already match but canScroll is false, which
                    // forces a relayout.
                    if (oldOffset != currentScrollPx || !layoutManager.canScroll) {

                        // Going from offset 100 to 160 gives a delta of 60, so the row scrolls by
                        // -60. The row scrolls by the delta only when it has children, a recycler
                        // and canScroll; otherwise the whole layout is refreshed.
                        int delta = currentScrollPx - oldOffset;
                        layoutManager.scrollOffset = currentScrollPx;
                        RecyclerView.Recycler recyclerViewRecycler = layoutManager.recycler;
                        if (layoutManager.getChildCount() > 0
                                && recyclerViewRecycler != null
                                && layoutManager.canScroll) {
                            layoutManager.scrollBy(-delta, recyclerViewRecycler);
                            return;
                        }
                        layoutManager.refreshLayout();
                    }
                }
            }
        }
    }

    public final TvGuideProgram currentProgram() {
        // Converts to epoch seconds to match startSeconds and stopSeconds.
        long time = System.currentTimeMillis() / 1000L;

        List items = this.programs;
        int index = DrawableChecker.findIndex(time, items);

        return (TvGuideProgram) CollectionUtils.getAt(index, items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TvGuideChannelsFragment tv = this.presenter;

        // Reuses a view from the fragment's queue when poll returns a ProgramTextView, and builds
        // a new one only otherwise.
        Object listener = tv.programListeners.poll();
        ProgramTextView programView = listener instanceof ProgramTextView ? (ProgramTextView) listener : null;

        if (programView == null) {
            Context context = parent.getContext();

            ProgramTextView view = new ProgramTextView(context, null, 0, 6, null);
            // Width starts at 0 because bindProgram sets it from the programme times. Height -1 is
            // MATCH_PARENT.
            view.setLayoutParams(new ViewGroup.LayoutParams(0, -1));
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setMaxLines(1);
            view.setTextColor(view.getContext().getColor(R.color.color0374));
            view.setTypeface((Typeface) ViewUtilsKt.lazyAccent.getValue());
            view.setPadding(
                    ViewUtilsKt.viewDpToPx(view, 12),
                    0,
                    ViewUtilsKt.viewDpToPx(view, 12),
                    ViewUtilsKt.viewDpToPx(view, 1)
            );

            programView = view;
        }

        return new ProgramTextPresenter(tv, programView);
    }

    @Override
    public final int getItemCount() {
        return this.programs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        this.bindProgram((ProgramTextPresenter) holder, position, payloads);
    }

    /** The channel whose programmes the row shows, set when TvGuideUpdateLambda block 5 loads them. */
    public long channelId;
}
