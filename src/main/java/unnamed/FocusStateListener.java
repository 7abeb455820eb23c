/*
 * Routes a view's focus changes to one of fifteen branches, chosen by the kind number given at
 * construction. In most branches the two stored objects are cast to a view holder and its owner.
 * The branch may then mirror focus onto child views or clear a selection on the owner. It cancels
 * the holder's previous coroutine job and launches a SelectedStateCoroutine in the scope
 * FeatureFlags.scopeOf gives for the owner, storing the new job back on the holder. A few branches
 * instead forward to another listener, call one holder method, or post follow-up work to a root
 * view.
 */
package unnamed;

import android.view.View;

import ar.zalvilin.core.ui.view.CustomImageView;
import ar.zalvilin.tv.base.ui.view.CustomProgressBar;
import ar.zalvilin.tv.base.ui.view.ForceLayoutTextView;

public final class FocusStateListener implements View.OnFocusChangeListener {
    /**
     * Selects the branch in onFocusChange. Values 0 to 13 each have their own case, and any other
     * value, negatives included, falls to the default ProgramRowHolder branch.
     */
    public final int kind;
    /**
     * Its role depends on kind. It is usually the view holder, but the fragment in kinds 1, 3 and
     * 13, a wrapped listener that may be null in kind 6, and a PanelHelper in kind 11. A wrong
     * type fails with ClassCastException only when focus changes, not here.
     */
    public final Object first;
    /**
     * The partner of first for the same kind: usually the owning fragment, but the holder in kinds
     * 1, 3 and 13, a ContextPopupMenu in kind 6, and a PlaybackRepository in kind 4.
     */
    public final Object second;

    /**
     * Arguments come in the order first, kind, second, which is not the field order, so callers
     * pass the first object before the kind.
     */
    public FocusStateListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                FocusableItemHolder focusableItemHolder = (FocusableItemHolder) obj2;
                AssignEpgFragment assignEpgFragment = (AssignEpgFragment) obj;
                // The holder's earlier job is cancelled before being replaced, so a quick focus-in
                // then focus-out does not leave the first job working alongside the second. A null
                // field means no job has been launched yet.
                kotlinx.coroutines.Job cancellable = focusableItemHolder.clickListener;
                if (cancellable != null) {
                    cancellable.cancel(null);
                }
                // The new job is stored on the holder so the next focus change can cancel it. The
                // trailing number given to SelectedStateCoroutine differs per branch (0 here) and
                // is passed on together with the focus flag and the holder.
                focusableItemHolder.clickListener = CoroutineLauncher.launch(FeatureFlags.scopeOf(assignEpgFragment), null, 0, new SelectedStateCoroutine(z, focusableItemHolder, null, 0), 3);
                return;
            case 1:
                ChannelGroupsFragment2 channelGroupsFragment2 = (ChannelGroupsFragment2) obj2;
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) obj;
                // The fragment's row selection is cleared only when focus arrives; losing focus
                // leaves it as it is.
                if (z) {
                    ChainSlot[] delegatedProperties = ChannelGroupsFragment2.slots;
                    channelGroupsFragment2.setRowSelected(false);
                }
                kotlinx.coroutines.Job cancellable2 = itemViewHolder2.presenter;
                if (cancellable2 != null) {
                    cancellable2.cancel(null);
                }
                // Same cancel-then-launch step as kind 0, with variant 4, scoped to the fragment
                // held in first.
                itemViewHolder2.presenter = CoroutineLauncher.launch(FeatureFlags.scopeOf(channelGroupsFragment2), null, 0, new SelectedStateCoroutine(z, itemViewHolder2, null, 4), 3);
                return;
            case 2:
                ProgramItemHolder programItemHolder = (ProgramItemHolder) obj2;
                HistoryProgramsFragment historyProgramsFragment = (HistoryProgramsFragment) obj;
                ItemViews itemViews = programItemHolder.views;
                // Each child view's activated state follows focus, so activated-state styling
                // tracks the focused item.
                itemViews.description.setActivated(z);
                itemViews.label.setActivated(z);
                itemViews.progress.setActivated(z);
                itemViews.caption.setActivated(z);
                itemViews.icon.setActivated(z);
                itemViews.subtitle.setActivated(z);
                itemViews.image.setActivated(z);
                itemViews.title.setActivated(z);
                // Called after all eight child views are updated and before the coroutine launch.
                programItemHolder.refreshButtonVisibility();
                kotlinx.coroutines.Job cancellable3 = programItemHolder.jobHandle;
                if (cancellable3 != null) {
                    cancellable3.cancel(null);
                }
                // Variant 8; the job is kept in jobHandle for the next change to cancel.
                programItemHolder.jobHandle = CoroutineLauncher.launch(FeatureFlags.scopeOf(historyProgramsFragment), null, 0, new SelectedStateCoroutine(z, programItemHolder, null, 8), 3);
                return;
            case 3:
                VodBrowseFragment2 vodBrowseFragment2 = (VodBrowseFragment2) obj2;
                CategoryRowHolder browseItemViewHolder = (CategoryRowHolder) obj;
                // As in kind 1, the fragment-wide child selection is cleared only on focus gain.
                if (z) {
                    ChainSlot[] delegatedProperties2 = VodBrowseFragment2.slots;
                    vodBrowseFragment2.setChildrenSelected(false);
                }
                kotlinx.coroutines.Job cancellable4 = browseItemViewHolder.cancellable;
                if (cancellable4 != null) {
                    cancellable4.cancel(null);
                }
                browseItemViewHolder.cancellable = CoroutineLauncher.launch(FeatureFlags.scopeOf(vodBrowseFragment2), null, 0, new SelectedStateCoroutine(z, browseItemViewHolder, null, 13), 3);
                return;
            case 4:
                ProgramItemViewHolder programItemViewHolder = (ProgramItemViewHolder) obj2;
                // Here the launch scope comes from a PlaybackRepository rather than a fragment.
                PlaybackRepository playbackRepository = (PlaybackRepository) obj;
                ControlBindings controlBindings = programItemViewHolder.itemViews;
                ((ForceLayoutTextView) controlBindings.titleText).setActivated(z);
                controlBindings.subtitleText.setActivated(z);
                ((CustomProgressBar) controlBindings.progressBar).setActivated(z);
                controlBindings.iconView.setActivated(z);
                controlBindings.circleButton.setActivated(z);
                ((CustomImageView) controlBindings.coverView).setActivated(z);
                controlBindings.focusView.setActivated(z);
                // Runs after all seven child views have taken the new activated state.
                programItemViewHolder.updateFocusVisibility();
                kotlinx.coroutines.Job cancellable5 = programItemViewHolder.selectionListener;
                if (cancellable5 != null) {
                    cancellable5.cancel(null);
                }
                programItemViewHolder.selectionListener = CoroutineLauncher.launch(FeatureFlags.scopeOf(playbackRepository), null, 0, new SelectedStateCoroutine(z, programItemViewHolder, null, 14), 3);
                return;
            case 5:
                ChannelItemHolder channelItemHolder = (ChannelItemHolder) obj2;
                ChannelsListFragment channelsListFragment = (ChannelsListFragment) obj;
                // Kind 5 does no view work, only the cancel-and-relaunch of loadJob with variant
                // 15.
                kotlinx.coroutines.Job cancellable6 = channelItemHolder.loadJob;
                if (cancellable6 != null) {
                    cancellable6.cancel(null);
                }
                channelItemHolder.loadJob = CoroutineLauncher.launch(FeatureFlags.scopeOf(channelsListFragment), null, 0, new SelectedStateCoroutine(z, channelItemHolder, null, 15), 3);
                return;
            case 6:
                // Kind 6 wraps an optional existing listener, which is called first with the same
                // view and flag. The popup menu is then dismissed when focus leaves; gaining focus
                // does nothing more.
                View.OnFocusChangeListener onFocusChangeListener = (View.OnFocusChangeListener) obj2;
                ContextPopupMenu contextPopupMenu = (ContextPopupMenu) obj;
                ChainSlot[] delegatedProperties3 = PlayerFragment.delegatedProperties;
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(view, z);
                }
                // Dismissal comes after forwarding, so the wrapped listener still sees the focus
                // loss first.
                if (!z) {
                    contextPopupMenu.dismiss();
                    return;
                }
                return;
            case 7:
                ChannelViewHolder channelViewHolder = (ChannelViewHolder) obj2;
                PlayerFragment playerFragment = (PlayerFragment) obj;
                // Passes the focus flag together with the fragment's isAutoPlay value as read at
                // this moment.
                channelViewHolder.applyFocus(z, playerFragment.isAutoPlay);
                return;
            case 8:
                PageViewHolder pageViewHolder = (PageViewHolder) obj2;
                PlayerProgramsFragment playerProgramsFragment = (PlayerProgramsFragment) obj;
                // Variant 18; the job is kept in pendingJob.
                kotlinx.coroutines.Job cancellable7 = pageViewHolder.pendingJob;
                if (cancellable7 != null) {
                    cancellable7.cancel(null);
                }
                pageViewHolder.pendingJob = CoroutineLauncher.launch(FeatureFlags.scopeOf(playerProgramsFragment), null, 0, new SelectedStateCoroutine(z, pageViewHolder, null, 18), 3);
                return;
            case 9:
                RecordingItemViewHolder recordingItemViewHolder = (RecordingItemViewHolder) obj2;
                RecordingsFragment recordingsFragment = (RecordingsFragment) obj;
                // Six child views mirror focus before updateActionButton runs.
                ControlsBinding controlsBinding = recordingItemViewHolder.views;
                controlsBinding.timeText.setActivated(z);
                controlsBinding.transportState.setActivated(z);
                controlsBinding.progressBar.setActivated(z);
                controlsBinding.iconImage.setActivated(z);
                controlsBinding.imageView.setActivated(z);
                controlsBinding.titleText.setActivated(z);
                recordingItemViewHolder.updateActionButton();
                kotlinx.coroutines.Job cancellable8 = recordingItemViewHolder.pendingJob;
                if (cancellable8 != null) {
                    cancellable8.cancel(null);
                }
                recordingItemViewHolder.pendingJob = CoroutineLauncher.launch(FeatureFlags.scopeOf(recordingsFragment), null, 0, new SelectedStateCoroutine(z, recordingItemViewHolder, null, 19), 3);
                return;
            case 10:
                CardViewHolder2 cardViewHolder2 = (CardViewHolder2) obj2;
                RemindersFragment remindersFragment = (RemindersFragment) obj;
                // Four views mirror focus. Unlike kinds 2, 4 and 9, no refresh method runs before
                // the relaunch.
                ReminderCardBinding cardBinding = cardViewHolder2.binding;
                cardBinding.titleText.setActivated(z);
                cardBinding.subtitleText.setActivated(z);
                cardBinding.focusView.setActivated(z);
                cardBinding.artworkView.setActivated(z);
                kotlinx.coroutines.Job cancellable9 = cardViewHolder2.disposable;
                if (cancellable9 != null) {
                    cancellable9.cancel(null);
                }
                cardViewHolder2.disposable = CoroutineLauncher.launch(FeatureFlags.scopeOf(remindersFragment), null, 0, new SelectedStateCoroutine(z, cardViewHolder2, null, 20), 3);
                return;
            case 11:
                ((PanelHelper) obj2).applyPending(z, ((SearchFragment) obj).adapterPending);
                return;
            case 12:
                CardViewHolder cardViewHolder = (CardViewHolder) obj2;
                SearchFragment searchFragment = (SearchFragment) obj;
                // The item field holds this holder's job, which is cancelled and replaced by a
                // variant-23 launch.
                kotlinx.coroutines.Job cancellable10 = cardViewHolder.item;
                if (cancellable10 != null) {
                    cancellable10.cancel(null);
                }
                cardViewHolder.item = CoroutineLauncher.launch(FeatureFlags.scopeOf(searchFragment), null, 0, new SelectedStateCoroutine(z, cardViewHolder, null, 23), 3);
                return;
            case 13:
                VodBrowseFragment vodBrowseFragment = (VodBrowseFragment) obj2;
                ExpandableViewHolder expandableViewHolder = (ExpandableViewHolder) obj;
                // Cleared only on focus gain, as in kinds 1 and 3.
                if (z) {
                    ChainSlot[] delegatedProperties4 = VodBrowseFragment.slots;
                    vodBrowseFragment.setCategoryHighlight(false);
                }
                kotlinx.coroutines.Job cancellable11 = expandableViewHolder.expandJob;
                if (cancellable11 != null) {
                    cancellable11.cancel(null);
                }
                expandableViewHolder.expandJob = CoroutineLauncher.launch(FeatureFlags.scopeOf(vodBrowseFragment), null, 0, new SelectedStateCoroutine(z, expandableViewHolder, null, 25), 3);
                return;
            default:
                // Every kind outside 0 to 13 lands here, with a ProgramRowHolder in first and a
                // TvGuideChannelsFragment in second.
                ProgramRowHolder programRowHolder = (ProgramRowHolder) obj2;
                TvGuideChannelsFragment tvGuideChannelsFragment = (TvGuideChannelsFragment) obj;
                // Text colours are refreshed only while no load is pending on the row.
                if (!programRowHolder.loadPending) {
                    programRowHolder.updateTextColors();
                }
                kotlinx.coroutines.Job cancellable12 = programRowHolder.animJob;
                if (cancellable12 != null) {
                    cancellable12.cancel(null);
                }
                programRowHolder.animJob = CoroutineLauncher.launch(FeatureFlags.scopeOf(tvGuideChannelsFragment), null, 0, new SelectedStateCoroutine(z, programRowHolder, null, 27), 3);
                // After the relaunch, a ViewPost is queued on the fragment's root view, so it runs
                // later on the UI thread rather than inside this callback. With no root view
                // nothing is posted.
                View view2 = tvGuideChannelsFragment.rootView;
                if (view2 != null) {
                    view2.post(new ViewPost(tvGuideChannelsFragment, tvGuideChannelsFragment, programRowHolder, 6));
                    return;
                }
                return;
        }
    }
}
