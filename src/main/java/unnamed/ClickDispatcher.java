/*
 * Routes clicks from many screens through one listener class. The kind given at construction picks
 * a branch in onClick, and target is cast to the type that branch expects, so a mismatched pair
 * fails with ClassCastException only when the view is clicked. The branches open detail modes in
 * the VOD and series browsers, store picked durations and start times in CoroutineLauncher's
 * static pending fields, forward menu picks, submit a PIN, change player track selection, start
 * animators, and drive the player's OK action or multi-view menu. The dispatcher keeps no state
 * beyond its two final fields; all other state lives in the targets and in CoroutineLauncher.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.picker.PickerColumn;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import com.jkqyt.tivi.R;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 to 11 each have a case, and every other value, negatives
     * included, falls to the player branch.
     */
    public final int kind;
    /**
     * Receiver of the click, whose required type depends on kind.
     */
    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesBrowserFragment seriesBrowserFragment = null;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // The holder's display context is a child fragment, and its parent decides the
                // action; if either is missing or the parent is not a VodBrowserFragment, the
                // click does nothing.
                Fragment displayContext = ((BaseItemHolder) obj).getDisplayContext();
                Fragment programGridFragment = displayContext != null ? displayContext.getParentFragment() : null;
                VodBrowserFragment vodBrowserFragment = programGridFragment instanceof VodBrowserFragment ? (VodBrowserFragment) programGridFragment : null;
                if (vodBrowserFragment != null) {
                    ChainSlot[] chainSlotArr = VodBrowserFragment.slots;
                    vodBrowserFragment.setUiMode(ViewMode2.DETAILS, true, true, false);
                    vodBrowserFragment.refreshCategories(true);
                }
                break;
            case 1:
                // Same path as kind 0 for the series browser: switch to details mode, then start
                // loading series.
                Fragment displayContext2 = ((BaseItemHolder) obj).getDisplayContext();
                Fragment programGridFragment2 = displayContext2 != null ? displayContext2.getParentFragment() : null;
                if (programGridFragment2 instanceof SeriesBrowserFragment) {
                    seriesBrowserFragment = (SeriesBrowserFragment) programGridFragment2;
                }
                if (seriesBrowserFragment != null) {
                    ChainSlot[] chainSlotArr2 = SeriesBrowserFragment.slots;
                    seriesBrowserFragment.setUiMode(ViewMode.DETAILS, true, true, false);
                    seriesBrowserFragment.startLoadingSeries(true);
                }
                break;
            case 2:
                TimePickerFragment timePickerFragment = (TimePickerFragment) obj;
                PickerColumn pickerColumn = timePickerFragment.getPicker().getColumnAt(0);
                PickerColumn pickerColumn2 = timePickerFragment.getPicker().getColumnAt(1);
                // If either column is missing, nothing is stored and the screen stays open.
                if (pickerColumn != null && pickerColumn2 != null) {
                    // Column 1 counts in steps of 5 and column 0 in steps of 60, so values 2 and 3
                    // give 3 * 5 + 2 * 60 = 135.
                    CoroutineLauncher.pendingDuration = (pickerColumn2.getCurrentValue() * 5) + (pickerColumn.getCurrentValue() * 60);
                    // The schedule screen takes the pending value when it shows again.
                    MainNavigationKt.onBackPressed(timePickerFragment);
                }
                break;
            case 3:
                DatePickerFragment datePickerFragment = (DatePickerFragment) obj;
                // Only the date part of the picked value is used; the time of day comes from the
                // stored start time.
                Instant instantOfEpochMilli = Instant.ofEpochMilli(datePickerFragment.getDatePicker().getDate());
                ZoneId zoneIdSystemDefault = ZoneId.systemDefault();
                LocalDateTime localDateTimeOfInstant = LocalDateTime.ofInstant(instantOfEpochMilli, zoneIdSystemDefault);
                Instant instantOfEpochMilli2 = Instant.ofEpochMilli(((StartTimeArgs) datePickerFragment.getPickerArgs().getValue()).startMillis);
                ZoneId zoneIdSystemDefault2 = ZoneId.systemDefault();
                // Year, month and day come from the picker, and seconds are cleared; withMonth may
                // clamp the old day, but withDayOfMonth then sets the picked day, which fits the
                // picked month and year.
                CoroutineLauncher.pendingStartMillis = LocalDateTime.ofInstant(instantOfEpochMilli2, zoneIdSystemDefault2).withYear(localDateTimeOfInstant.getYear()).withMonth(localDateTimeOfInstant.getMonthValue()).withDayOfMonth(localDateTimeOfInstant.getDayOfMonth()).withSecond(0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                MainNavigationKt.onBackPressed(datePickerFragment);
                break;
            case 4:
                StartTimePickerFragment timeSelectorFragment = (StartTimePickerFragment) obj;
                Instant instantOfEpochMilli3 = Instant.ofEpochMilli(((ParcelableLongValue) timeSelectorFragment.getPickerArgs().getValue()).millis);
                ZoneId zoneIdSystemDefault3 = ZoneId.systemDefault();
                // Keeps the stored date and swaps in the picker's hour and minute, with seconds
                // cleared; a stored 18:45 and a pick of 20:10 give 20:10:00 on the same day.
                CoroutineLauncher.pendingStartMillis = LocalDateTime.ofInstant(instantOfEpochMilli3, zoneIdSystemDefault3).withHour(timeSelectorFragment.getPicker().getHour()).withMinute(timeSelectorFragment.getPicker().getMinute()).withSecond(0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                // Unlike kinds 2 and 3, this branch hands off through applyTime rather than going
                // back.
                timeSelectorFragment.applyTime();
                break;
            case 5:
                MenuViewHolder menuHolder = (MenuViewHolder) obj;
                MenuAdapter menuAdapter = menuHolder.adapter;
                int position = menuHolder.getPosition();
                // A position of -1 is skipped, so items is never indexed with it.
                if (position != -1) {
                    ResultFunction onItemClickedListener = menuAdapter.menu.getOnItemClickedListener();
                    if (onItemClickedListener != null) {
                        // The listener gets the item's id, not its position.
                        onItemClickedListener.invoke(((ListItem) menuAdapter.items.get(position)).id);
                    }
                }
                break;
            case 6:
                PinDialog pinPrompt = (PinDialog) obj;
                ChainSlot[] chainSlotArr3 = PinDialog.slots;
                String pin = pinPrompt.getPin();
                // An empty PIN is not submitted, and the dialog stays as it is.
                if (pin.length() > 0) {
                    pinPrompt.submitPin(pin);
                }
                break;
            case 7:
                PageFragment pageFragment = (PageFragment) obj;
                pageFragment.setExpanded(!pageFragment.expanded);
                break;
            case 8:
                PageFragment pageFragment2 = ((PageListAdapter) obj).fragment;
                Player pinMarker = pageFragment2.pinMarker;
                // Does nothing unless a player exists and reports command 29 as available, so the
                // dialog stays open otherwise.
                if (pinMarker != null && pinMarker.isCommandAvailable(29)) {
                    TrackSelectionParameters snapshot = pageFragment2.pinMarker.getTrackSelectionParameters();
                    Player pinMarker2 = pageFragment2.pinMarker;
                    TrackSelectionParameters snapshotImpl = snapshot;
                    snapshotImpl.getClass();
                    // Builds on the player's current parameters, so only track type 1 changes: its
                    // overrides are dropped and the type is enabled again.
                    TrackSelectionParameters.Builder configBuilder = snapshotImpl.buildUpon();
                    configBuilder.clearOverridesOfType(1);
                    configBuilder.setTrackTypeDisabled(1, false);
                    pinMarker2.setTrackSelectionParameters(configBuilder.build());
                    ((String[]) pageFragment2.sectionHolder.values)[1] = pageFragment2.getResources().getString(R.string.str00c0);
                    pageFragment2.dialog.dismiss();
                }
                break;
            case 9:
                PageAction pageAction = (PageAction) obj;
                PageFragment pageFragment3 = pageAction.page;
                int action = pageAction.getAction();
                View view2 = pageFragment3.anchor;
                // Action 0 shows the content action menu and action 1 shows the adapter menu at
                // the anchor; any other value closes the dialog.
                if (action == 0) {
                    ContentAction contentAction = pageFragment3.contentAction;
                    // getClass works as a null check: a null anchor throws NullPointerException
                    // before showMenu runs.
                    view2.getClass();
                    pageFragment3.showMenu(contentAction, view2);
                } else if (action == 1) {
                    PageListAdapter pageListAdapter = pageFragment3.adapter;
                    view2.getClass();
                    pageFragment3.showMenu(pageListAdapter, view2);
                } else {
                    pageFragment3.dialog.dismiss();
                }
                break;
            case 10:
                PageFragment pageFragment4 = ((PageListAdapter) obj).fragment;
                Player pinMarker3 = pageFragment4.pinMarker;
                if (pinMarker3 != null && pinMarker3.isCommandAvailable(29)) {
                    TrackSelectionParameters snapshot2 = pageFragment4.pinMarker.getTrackSelectionParameters();
                    Player pinMarker4 = pageFragment4.pinMarker;
                    TrackSelectionParameters snapshotImpl2 = snapshot2;
                    snapshotImpl2.getClass();
                    TrackSelectionParameters.Builder configBuilder2 = snapshotImpl2.buildUpon();
                    // Same guard as kind 8, but for track type 3: its overrides are cleared, and
                    // every text selection flag except forced is ignored.
                    configBuilder2.clearOverridesOfType(3);
                    configBuilder2.setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED);
                    pinMarker4.setTrackSelectionParameters(configBuilder2.build());
                    pageFragment4.dialog.dismiss();
                }
                break;
            case 11:
                AnimatorPair animatorPair = (AnimatorPair) obj;
                // prepare runs on every click, even for a view id that starts no animator.
                animatorPair.prepare();
                // The clicked view's id decides which animator, if any, starts.
                if (view.getId() == R.id.id017b) {
                    animatorPair.firstAnimator.start();
                } else if (view.getId() == R.id.id017a) {
                    animatorPair.secondAnimator.start();
                }
                break;
            default:
                PlayerFragment playerFragment = (PlayerFragment) obj;
                ChainSlot[] chainSlotArr4 = PlayerFragment.delegatedProperties;
                Fragment programGridFragment3 = playerFragment.getParentFragment();
                PlayerHostFragment playerHostFragment = programGridFragment3 instanceof PlayerHostFragment ? (PlayerHostFragment) programGridFragment3 : null;
                // With no host, or with multi-view hidden, the click acts on this single player.
                if (playerHostFragment == null || !playerHostFragment.isMultiViewShowing()) {
                    // Open controls take the selection first; otherwise a visible controls layout
                    // is reset and synced; only when neither applies does the configured OK-button
                    // action run.
                    if (!playerFragment.controlsShown) {
                        // Visibility 0 is View.VISIBLE.
                        if (playerFragment.getBinding().controlsLayout.getVisibility() == 0) {
                            playerFragment.resetState(true);
                            IntRanges.launchSync(playerFragment.getSyncSource(), true, 2, false, null, 24);
                        } else {
                            PlayerFragment.handleKeyEvent(playerFragment, AppSettings.instance.getRemoteButtonOkAction(), null, 14);
                        }
                    } else {
                        playerFragment.applySelection(false);
                    }
                } else if (!ViewUtilsKt.focusEnabled) {
                    final PlayerFragment playerFragmentFindPlayerFragment = playerHostFragment.findPlayerFragment(playerHostFragment.selectedPlayerId);
                    // No menu appears if the selected player id matches no fragment.
                    if (playerFragmentFindPlayerFragment != null) {
                        playerHostFragment.getBinding().menuPanel.setHeader("");
                        // Seven items with ids 1 to 7, each enabled according to isActionAllowed;
                        // item 4's label follows whether the player is playing, and item 5's
                        // whether it is the enlarged one.
                        playerHostFragment.getBinding().menuPanel.setItems(ListUtils.toList(new ListItem[]{new ListItem(1, playerHostFragment.getString(R.string.str01a9), playerHostFragment.isActionAllowed(1)), new ListItem(2, playerHostFragment.getString(R.string.str01cc), playerHostFragment.isActionAllowed(2)), new ListItem(3, playerHostFragment.getString(R.string.str01ae), playerHostFragment.isActionAllowed(3)), new ListItem(4, playerFragmentFindPlayerFragment.isPlayerPlaying() ? playerHostFragment.getString(R.string.str01c3) : playerHostFragment.getString(R.string.str01c6), playerHostFragment.isActionAllowed(4)), new ListItem(5, playerFragmentFindPlayerFragment.playerId == playerHostFragment.enlargedPlayerId ? playerHostFragment.getString(R.string.str01c9) : playerHostFragment.getString(R.string.str01ba), playerHostFragment.isActionAllowed(5)), new ListItem(6, playerHostFragment.getString(R.string.str01bc), playerHostFragment.isActionAllowed(6)), new ListItem(7, playerHostFragment.getString(R.string.str01cb), playerHostFragment.isActionAllowed(7))}));
                        // Picks made in the list go back to the host through kind 20 of
                        // DispatchingLambda.
                        playerHostFragment.getBinding().menuPanel.setOnItemClickedListener(new DispatchingLambda(20, playerHostFragment));
                        // The panel is shown only after its header, items and listener are set.
                        playerHostFragment.setPanelVisible(true);
                    }
                }
                break;
        }
    }
}
