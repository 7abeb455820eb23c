/*
 * Routes two-argument callbacks from several TV screens to per-screen logic, picking the branch in
 * invoke by switchId. Cases 0, 2, 3 and 6 take a focused view and a direction and return the view
 * that should get focus. A null return or the same view are both possible outcomes. Cases 7 and
 * the default react to focus passing between two views, case 8 handles a directional focus
 * request, case 1 starts playback-rate work, case 4 forwards to a Function1, and case 5 runs a
 * Room transaction. Each case casts this.receiver to the type it expects, so switchId and receiver
 * must always be paired as the dedicated constructors pair them.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;
import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;
import ar.zalvilin.tv.player.ui.CustomPlayerControlView;

import com.jkqyt.tivi.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FocusSearchAdapter extends FunctionReferenceBase implements SuspendFunction2 {
    /**
     * Chooses the branch of invoke. Values 0 to 8 have their own cases, and any other value falls
     * to the default branch, which casts the receiver to TvGuideChannelsFragment.
     */
    public final int switchId;


    /**
     * General constructor: the first seven arguments go to the base unchanged and i4 becomes
     * switchId. The caller must match the receiver to the case: HistoryProgramsFragment for 0,
     * Function1 for 4, RoomDatabase for 5, SearchFragment for 6 to 8, or the cast in invoke fails.
     */
    public FocusSearchAdapter(int i, Object obj,
                              Class cls, String str, String str2, int i2, int i3,
                              int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.switchId = i4;
    }

    /**
     * Binds the player host's focus search, which is handled by case 3.
     */
    public FocusSearchAdapter(PlayerHostFragment playerHostFragment) {
        super(2, playerHostFragment, PlayerHostFragment.class, "onFocusSearch",
              "onFocusSearch(Landroid/view/View;I)Landroid/view/View;", 0, 0);
        this.switchId = 3;
    }

    /**
     * Switch value 9 has no case of its own, so these callbacks run the default branch with the
     * two views it receives.
     */
    public FocusSearchAdapter(TvGuideChannelsFragment tvGuideChannelsFragment) {
        super(2, tvGuideChannelsFragment, TvGuideChannelsFragment.class, "onRequestChildFocus",
              "onRequestChildFocus(Landroid/view/View;Landroid/view/View;)V", 0, 0);
        this.switchId = 9;
    }

    /**
     * Only the recorded name and signature depend on i; the branch is i itself. Of all switch
     * values, only 1 and 2 reach a case that reads a PlayerFragment receiver. With i=2 the
     * control-panel focus search runs, and with i=1 the frame-rate case runs.
     */
    public FocusSearchAdapter(PlayerFragment playerFragment, int i) {
        super(2, playerFragment, PlayerFragment.class, i != 2 ? "onFrameRateDetected" : "onControlPanelFocusSearch",
              i != 2 ? "onFrameRateDetected(IZ)V" : "onControlPanelFocusSearch(Landroid/view/View;I)Landroid/view/View;",
              0, 0);
        this.switchId = i;
    }

    // Focus directions: 17 left, 33 up, 66 right, 130 down
    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Each case unpacks obj and obj2 according to the signature that case serves: view and
        // direction, two views, number and flag, direction and rect, or block and continuation.
        switch (this.switchId) {
            case 0: {
                // Moves focus between the item list, the header and the details panel
                View view1 = (View) obj;
                int intValue = ((Number) obj2).intValue();
                HistoryProgramsFragment historyProgramsFragment = (HistoryProgramsFragment) this.receiver;
                ChainSlot[] chainSlotArr = HistoryProgramsFragment.delegatedProperties;
                int i = 17;
                // Layout direction 1 is right-to-left. In that case i (the end direction) becomes
                // left and i3 (the start direction) becomes right. In left-to-right, i is 66 and
                // i3 is 17, so pressing right moves toward the header or details.
                int i2 = view1.getLayoutDirection() == 1 ? 1 : 0;
                int i3 = i2 != 0 ? 66 : 17;
                if (i2 == 0) {
                    i = 66;
                }
                // The grid itself holds focus when it has no focused child. End or up moves to the
                // header, and every other direction falls through to keep focus on the grid.
                if (view1.equals(historyProgramsFragment.getBinding().grid)) {
                    if (intValue == i || intValue == 33) {
                        return historyProgramsFragment.getBinding().header;
                    }
                } else if (view1.equals(historyProgramsFragment.getBinding().grid.findFocus())) {
                    // The holder is looked up from the focused view's parent, and an item holder
                    // of type BaseHolder3 gets the first chance to pick a target inside its item.
                    RecyclerView.ViewHolder viewHolder = historyProgramsFragment.getBinding().grid.findContainingViewHolder((View) view1.getParent());
                    BaseHolder3 baseHolder = (viewHolder instanceof BaseHolder3) ? (BaseHolder3) viewHolder : null;
                    if (baseHolder != null) {
                        Object nextFocus = baseHolder.focusSearch(view1, intValue);
                        if (nextFocus != null) {
                            return nextFocus;
                        }
                    }
                    // Leaving the grid toward the end activates the details panel before handing
                    // focus to its focused view, so the panel is in its active state when focus
                    // lands.
                    if (intValue == i) {
                        historyProgramsFragment.getDetailsViewModel().setActivatedState(true);
                        return historyProgramsFragment.getDetailsViewModel().getFocusedView();
                    }
                } else if (view1.equals(historyProgramsFragment.getBinding().header)) {
                    // From the header, the start direction returns to the grid. Down goes to the
                    // details panel only while the subtitle is VISIBLE (0); otherwise it goes to
                    // the grid.
                    if (intValue == i3) {
                        return historyProgramsFragment.getBinding().grid;
                    }
                    if (intValue == 130) {
                        if (historyProgramsFragment.getBinding().subtitle.getVisibility() == 0) {
                            historyProgramsFragment.getDetailsViewModel().setActivatedState(true);
                            return historyProgramsFragment.getDetailsViewModel().getFocusedView();
                        }
                        return historyProgramsFragment.getBinding().grid;
                    }
                } else {
                    // Any remaining view must be the one focused inside the details view.
                    // Otherwise null is returned, so the caller's own search decides.
                    View focusedView = historyProgramsFragment.getDetailsViewModel().getView();
                    if (!view1.equals(focusedView != null ? focusedView.findFocus() : null)) {
                        return null;
                    }
                    // The details model answers with a pair. When the flag is false, its view is
                    // used as is. When the flag is true, this code handles leaving the panel:
                    // start goes to the grid, up goes to the header, and both deactivate the panel
                    // first.
                    ArgPair focusResult = historyProgramsFragment.getDetailsViewModel().onFocusSearch(view1, intValue);
                    boolean handled = (Boolean) focusResult.first;
                    View nextView = (View) focusResult.second;
                    if (!handled) {
                        return nextView;
                    }
                    if (intValue == i3) {
                        historyProgramsFragment.getDetailsViewModel().setActivatedState(false);
                        return historyProgramsFragment.getBinding().grid;
                    }
                    if (intValue == 33) {
                        historyProgramsFragment.getDetailsViewModel().setActivatedState(false);
                        return historyProgramsFragment.getBinding().header;
                    }
                }
                // Every direction not matched above ends here and keeps focus on the current view,
                // which stops focus from escaping the screen.
                return view1;
            }
            case 1: {
                int intValue2 = ((Number) obj).intValue();
                boolean booleanValue = (Boolean) obj2;
                PlayerFragment playerFragment = (PlayerFragment) this.receiver;
                ChainSlot[] chainSlotArr2 = PlayerFragment.delegatedProperties;
                // The rate and flag are captured into the block and run in the fragment's
                // lifecycle scope, so the work is cancelled with that lifecycle. The method
                // returns Unit at once, before the block runs.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(playerFragment), null, 0, new PlaybackRateSuspend(intValue2, null, playerFragment, booleanValue), 3);
                return UnitValue.INSTANCE;
            }
            case 2: {
                View view3 = (View) obj;
                int intValue3 = ((Number) obj2).intValue();
                PlayerFragment playerFragment2 = (PlayerFragment) this.receiver;
                ChainSlot[] chainSlotArr3 = PlayerFragment.delegatedProperties;
                PlayerControlsBinding controls = playerFragment2.getControls();
                CustomPlayerControlView customPlayerControlView = (CustomPlayerControlView) controls.playerControls;
                View customHorizontalGridView = (CustomHorizontalGridView) controls.timeGrid;
                View horizontalGridView = (HorizontalGridView) controls.channelGrid;
                View view = null;
                // Three zones are tracked: the control panel, the channel grid, and the time grid.
                // view stays null for any direction not routed below, which returns null to the
                // caller.
                if (!view3.equals(customPlayerControlView.findFocus())) {
                    // From the channel grid, up reveals the controls with applyHiddenState before
                    // taking their preferred view, and down goes to the time grid. In audio-only
                    // mode both directions keep focus where it is.
                    if (view3.equals(horizontalGridView.findFocus())) {
                        if (intValue3 != 33) {
                            if (intValue3 == 130) {
                                if (!playerFragment2.isAudioOnly) {
                                    view = customHorizontalGridView;
                                } else {
                                    view = view3;
                                }
                            }
                        } else if (!playerFragment2.isAudioOnly) {
                            customPlayerControlView.applyHiddenState(false, true);
                            view = customPlayerControlView.getViewToFocus();
                        } else {
                            view = view3;
                        }
                    } else if (view3.equals(customHorizontalGridView.findFocus()) && intValue3 == 33) {
                        if (playerFragment2.hasPendingRecording()) {
                            view = horizontalGridView;
                        } else {
                            view = customPlayerControlView.getViewToFocus();
                        }
                    }
                } else {
                    // The control view searches inside itself first. Only when it finds nothing
                    // and the direction is down does focus leave it, to the channel grid if a
                    // recording is pending or to the time grid otherwise.
                    view = customPlayerControlView.findNextFocus(view3, intValue3);
                    if (view == null && intValue3 == 130) {
                        if (playerFragment2.hasPendingRecording()) {
                            view = horizontalGridView;
                        } else {
                            view = customHorizontalGridView;
                        }
                    }
                }
                // After the target is chosen, the layout state is switched to match the zone that
                // will hold focus, so the panel is shown before focus lands. Audio-only mode skips
                // this.
                if (!playerFragment2.isAudioOnly) {
                    if (ViewUtilsKt.isDescendantOf(view, customPlayerControlView)) {
                        // State 2 is applied for the controls unless layoutMode is already 3,
                        // which is left as is.
                        if (playerFragment2.layoutMode != 3) {
                            playerFragment2.updateLayoutForState(2, true, false);
                        }
                    } else if (ViewUtilsKt.isDescendantOf(view, horizontalGridView)) {
                        // The channel grid reuses the fragment's current panel mode, and a mode of
                        // 0 leaves the layout untouched.
                        int panelMode = playerFragment2.getPanelMode();
                        if (panelMode != 0) {
                            playerFragment2.updateLayoutForState(panelMode, true, false);
                        }
                    } else if (ViewUtilsKt.isDescendantOf(view, customHorizontalGridView)) {
                        playerFragment2.updateLayoutForState(7, true, false);
                    }
                }
                return view;
            }
            case 3: {
                View view4 = (View) obj;
                int intValue4 = ((Number) obj2).intValue();
                PlayerHostFragment playerHostFragment = (PlayerHostFragment) this.receiver;
                ChainSlot[] chainSlotArr4 = PlayerHostFragment.delegatedProperties;
                // This is an identity check: only the view holding focus inside playerContainer is
                // passed on, and anything else returns null.
                // The search stays inside the players' layout (the framework's FocusFinder); null
                // lets the root go on searching.
                if (view4 == playerHostFragment.getBinding().playersLayout.findFocus()) {
                    return FocusFinder.getInstance().findNextFocus((ViewGroup) playerHostFragment.getBinding().playersLayout, view4, intValue4);
                }
                return null;
            }
            case 4:
                // Forwards only the first argument to the wrapped Function1. obj2 is ignored.
                return ((Function1) this.receiver).invoke(obj);
            case 5: {
                // Runs the block inside a database transaction: Room's own withTransaction, which
                // the copied lines did (transaction dispatcher of the context, else the database's
                // transaction executor).
                Function1 transactionBlock = (Function1) obj;
                // Passing the continuation calls the suspending Kotlin function from Java, so the
                // return value is either the transaction's result or the coroutine suspension
                // marker, and either must be handed back unchanged.
                Continuation continuation = (Continuation) obj2;
                RoomDatabase database = (RoomDatabase) this.receiver;
                return RoomDatabaseKt.withTransaction(database, transactionBlock, continuation);
            }
            case 6: {
                View view5 = (View) obj;
                int intValue5 = ((Number) obj2).intValue();
                SearchFragment searchFragment = (SearchFragment) this.receiver;
                ChainSlot[] chainSlotArr5 = SearchFragment.delegatedProperties;
                // While ViewUtilsKt.pendingUpdate is set, every direction keeps the current focus.
                if (ViewUtilsKt.pendingUpdate) {
                    return view5;
                }
                // Same direction mapping as case 0: i4 is the end direction and i6 is the start
                // direction, with right and left swapped when layout direction is 1.
                int i4 = 17;
                int i5 = view5.getLayoutDirection() == 1 ? 1 : 0;
                int i6 = i5 != 0 ? 66 : 17;
                if (i5 == 0) {
                    i4 = 66;
                }
                // These two views are found by id at each call and may be null, which is why the
                // visibility checks below test for null first.
                View findViewById = searchFragment.getBinding().rootView.findViewById(R.id.id0253);
                View findViewById2 = searchFragment.getBinding().rootView.findViewById(R.id.id0255);
                // Starts as null, so any direction left unmatched in the branches below returns
                // null and lets the framework search.
                View nextFocus = null;
                // The first id view moves to the second on end and to the initial focus on down.
                // Every other direction keeps focus.
                if (view5.equals(findViewById)) {
                    if (intValue5 == i4) {
                        nextFocus = findViewById2;
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.getInitialFocus(view5);
                    } else {
                        nextFocus = view5;
                    }
                } else if (view5.equals(findViewById2)) {
                    if (intValue5 == i6) {
                        // Start goes back to the first id view only when it exists and is VISIBLE;
                        // otherwise focus stays. End goes to emptyView, and down goes to the
                        // initial focus.
                        nextFocus = (findViewById == null || findViewById.getVisibility() != 0) ? view5 : findViewById;
                    } else if (intValue5 == i4) {
                        nextFocus = searchFragment.getBinding().emptyView;
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.getInitialFocus(view5);
                    } else {
                        nextFocus = view5;
                    }
                } else if (view5.equals(searchFragment.getBinding().emptyView)) {
                    // From emptyView, up and end are blocked, start returns to the second id view,
                    // and down goes to the initial focus.
                    if (intValue5 == 33 || intValue5 == i4) {
                        nextFocus = view5;
                    } else if (intValue5 == i6) {
                        nextFocus = findViewById2;
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.getInitialFocus(view5);
                    }
                } else if (view5.equals(searchFragment.getBinding().searchField.findFocus())) {
                    // Inside the search field, only up leaves (to the search bar). Every other
                    // direction stays in the field.
                    nextFocus = intValue5 == 33 ? searchFragment.getBinding().searchBar : view5;
                } else if (view5.equals(searchFragment.getBinding().searchBar)) {
                    if (intValue5 == 33) {
                        // Up from the search bar prefers the first id view when it is visible and
                        // falls back to the second. Down enters the search field only while
                        // statusView is not VISIBLE.
                        nextFocus = (findViewById != null && findViewById.getVisibility() == 0) ? findViewById : findViewById2;
                    } else if (intValue5 == 130 && searchFragment.getBinding().statusView.getVisibility() != 0) {
                        nextFocus = searchFragment.getBinding().searchField;
                    } else {
                        nextFocus = view5;
                    }
                } else if (view5.equals(searchFragment.getBinding().extraView)) {
                    if (intValue5 == 33) {
                        nextFocus = (findViewById != null && findViewById.getVisibility() == 0) ? findViewById : findViewById2;
                    } else {
                        nextFocus = view5;
                    }
                } else if (view5.equals(searchFragment.getBinding().movieRow.findFocus())) {
                    // The result sections form a vertical chain: rootView, movieRow, movieHeader,
                    // seriesRow, seriesHeader, channelRow, channelHeader, programRow, programGrid.
                    // Up passes true and the previous link to findNextFocus, and down passes false
                    // and the next link. Left and right inside these rows stay null.
                    if (intValue5 == 33) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().rootView, true, view5);
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().movieHeader, false, view5);
                    }
                } else if (view5.equals(searchFragment.getBinding().movieHeader.findFocus())) {
                    if (intValue5 == 33) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().movieRow, true, view5);
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().seriesRow, false, view5);
                    }
                } else if (view5.equals(searchFragment.getBinding().seriesRow.findFocus())) {
                    if (intValue5 == 33) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().movieHeader, true, view5);
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().seriesHeader, false, view5);
                    }
                } else if (view5.equals(searchFragment.getBinding().seriesHeader.findFocus())) {
                    if (intValue5 == 33) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().seriesRow, true, view5);
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().channelRow, false, view5);
                    }
                } else if (view5.equals(searchFragment.getBinding().channelRow.findFocus())) {
                    if (intValue5 == 33) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().seriesHeader, true, view5);
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().channelHeader, false, view5);
                    }
                } else if (view5.equals(searchFragment.getBinding().channelHeader.findFocus())) {
                    if (intValue5 == 33) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().channelRow, true, view5);
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().programRow, false, view5);
                    }
                } else if (view5.equals(searchFragment.getBinding().programRow.findFocus())) {
                    if (intValue5 == 33) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().channelHeader, true, view5);
                    } else if (intValue5 == 130) {
                        nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().programGrid, false, view5);
                    }
                } else if (view5.equals(searchFragment.getBinding().programList.findFocus())) {
                    if (intValue5 == 33) {
                        try {
                            VerticalGridView verticalGridView2 = searchFragment.getBinding().programList;
                            // Up leaves the program list only from layout position 0, toward
                            // programRow. From any other position nextFocus stays null and normal
                            // search moves within the list. If the layout params are not
                            // RecyclerView's, focus stays put.
                            if (((RecyclerView.LayoutParams) view5.getLayoutParams()).getViewLayoutPosition() == 0) {
                                nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().programRow, true, view5);
                            }
                        } catch (ClassCastException e2) {
                            nextFocus = view5;
                        }
                    } else if (intValue5 == i6) {
                        // Start is blocked in the list, and end moves to the program grid beside
                        // it.
                        nextFocus = view5;
                    } else if (intValue5 == i4) {
                        nextFocus = searchFragment.getBinding().programGrid;
                    }
                } else if (view5.equals(searchFragment.getBinding().programGrid.findFocus())) {
                    if (intValue5 == 33) {
                        try {
                            CustomVerticalGridView customVerticalGridView = searchFragment.getBinding().programGrid;
                            // As in the list, up leaves the grid only from position 0. If the cast
                            // fails, nextFocus is left null.
                            if (((RecyclerView.LayoutParams) view5.getLayoutParams()).getViewLayoutPosition() == 0) {
                                nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().programRow, true, view5);
                            }
                        } catch (ClassCastException e3) {
                        }
                    } else if (intValue5 == i6) {
                        // Start returns to the program list. End activates the details panel
                        // before focusing its view, mirroring case 0.
                        nextFocus = searchFragment.getBinding().programList;
                    } else if (intValue5 == i4) {
                        searchFragment.getDetailsViewModel().setActivatedState(true);
                        nextFocus = searchFragment.getDetailsViewModel().getFocusedView();
                    }
                } else {
                    View focusedView = searchFragment.getDetailsViewModel().getView();
                    View currentFocus = focusedView != null ? focusedView.findFocus() : null;
                    if (view5.equals(currentFocus)) {
                        // Same pairing as case 0. When the flag is set, start deactivates the
                        // panel and returns to programGrid, up deactivates it and goes to
                        // programRow, and other directions stay. Unlike case 0, a view outside the
                        // details panel keeps focus instead of returning null.
                        ArgPair focusResult = searchFragment.getDetailsViewModel().onFocusSearch(view5, intValue5);
                        boolean handled = (Boolean) focusResult.first;
                        nextFocus = (View) focusResult.second;
                        if (handled) {
                            if (intValue5 == i6) {
                                searchFragment.getDetailsViewModel().setActivatedState(false);
                                nextFocus = searchFragment.getBinding().programGrid;
                            } else if (intValue5 == 33) {
                                searchFragment.getDetailsViewModel().setActivatedState(false);
                                nextFocus = searchFragment.findNextFocus(searchFragment.getBinding().programRow, true, view5);
                            } else {
                                nextFocus = view5;
                            }
                        }
                    } else {
                        nextFocus = view5;
                    }
                }
                // The chosen target is made visible before focus moves to it
                if (nextFocus != null) {
                    nextFocus.setVisibility(0);
                }
                return nextFocus;
            }
            case 7: {
                View view7 = (View) obj;
                View view8 = (View) obj2;
                SearchFragment searchFragment2 = (SearchFragment) this.receiver;
                ChainSlot[] chainSlotArr6 = SearchFragment.delegatedProperties;
                // Nothing is done without a root context or while loading, and Unit is still
                // returned.
                if (searchFragment2.getRootContext() != null && !searchFragment2.loading) {
                    SearchFragmentState coroutineSlot;
                    boolean z;
                    // The second view is matched against each results section's focused child to
                    // find the section state. Row and header of the same section map to one state,
                    // and the details view counts as programs.
                    if (EqualityUtils.areEqual(view8, searchFragment2.getBinding().movieRow.findFocus())
                            || EqualityUtils.areEqual(view8, searchFragment2.getBinding().movieHeader.findFocus())) {
                        coroutineSlot = SearchFragmentState.RESULTS_MOVIES;
                        z = false;
                    } else if (EqualityUtils.areEqual(view8, searchFragment2.getBinding().seriesRow.findFocus())
                            || EqualityUtils.areEqual(view8, searchFragment2.getBinding().seriesHeader.findFocus())) {
                        coroutineSlot = SearchFragmentState.RESULTS_SERIES;
                        z = false;
                    } else if (EqualityUtils.areEqual(view8, searchFragment2.getBinding().channelRow.findFocus())
                            || EqualityUtils.areEqual(view8, searchFragment2.getBinding().channelHeader.findFocus())) {
                        coroutineSlot = SearchFragmentState.RESULTS_CHANNELS;
                        z = false;
                    } else if (EqualityUtils.areEqual(view8, searchFragment2.getBinding().programRow.findFocus())
                            || EqualityUtils.areEqual(view8, searchFragment2.getBinding().programGrid.findFocus())) {
                        coroutineSlot = SearchFragmentState.RESULTS_PROGRAMS;
                        z = false;
                    } else {
                        View focusedView = searchFragment2.getDetailsViewModel().getView();
                        if (EqualityUtils.areEqual(view8, focusedView != null ? focusedView.findFocus() : null)) {
                            coroutineSlot = SearchFragmentState.RESULTS_PROGRAMS;
                            z = false;
                        } else if (EqualityUtils.areEqual(view8, searchFragment2.getBinding().programList.findFocus())) {
                            coroutineSlot = SearchFragmentState.RESULTS_CHANNELS_FOR_PROGRAMS;
                            z = false;
                        } else {
                            // z is true only when focus sits in the top area (the rootView's
                            // focused child) or on emptyView. These views have no section state.
                            z = EqualityUtils.areEqual(view8, searchFragment2.getBinding().rootView.findFocus())
                                    || EqualityUtils.areEqual(view8, searchFragment2.getBinding().emptyView);
                            coroutineSlot = null;
                        }
                    }
                    // When z changes, only the flag is updated and a refresh is posted to
                    // resultsView, which runs it later on that view's message queue. The mode
                    // switch below is skipped on that call.
                    if (searchFragment2.animationsEnabled != z) {
                        searchFragment2.animationsEnabled = z;
                        View view9 = searchFragment2.resultsView;
                        if (view9 != null) {
                            view9.post(new SearchRefreshRunnable(searchFragment2, 25, searchFragment2));
                        }
                    } else if (coroutineSlot != null) {
                        // The boolean is true when the current slot's index is greater than the
                        // new one. For example, moving from index 2 to index 1 passes true.
                        SearchFragment.switchUiMode(searchFragment2, coroutineSlot,
                                searchFragment2.currentSlot.index > coroutineSlot.index, 10);
                    }
                    // Whenever z is false, a non-blank last query that differs from the saved one
                    // is recorded first, so repeated focus changes with the same query start only
                    // one search in the view model's scope.
                    if (!z && !EqualityUtils.areEqual(searchFragment2.savedQuery, searchFragment2.lastQuery)
                            && !TextUtils2.isBlank(searchFragment2.lastQuery)) {
                        searchFragment2.savedQuery = searchFragment2.lastQuery;
                        SearchViewModel searchViewModel = searchFragment2.getSearchViewModel();
                        String query = searchFragment2.lastQuery;
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchViewModel), null, 0,
                                new SearchQueryBlock(query, null, 0), 3);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                int intValue6 = ((Number) obj).intValue();
                Rect rect = (Rect) obj2;
                SearchFragment searchFragment3 = (SearchFragment) this.receiver;
                ChainSlot[] chainSlotArr7 = SearchFragment.delegatedProperties;
                // Only a downward request with no rect restores focus, and only once resultsView
                // exists. TRUE is returned in every case.
                if (searchFragment3.resultsView != null && intValue6 == 130 && rect == null) {
                    searchFragment3.restoreFocus();
                }
                return Boolean.TRUE;
            }
            default: {
                // Keeps the focused channel row aligned while moving through the guide
                View view9 = (View) obj;
                View view10 = (View) obj2;
                TvGuideChannelsFragment tvGuideChannelsFragment = (TvGuideChannelsFragment) this.receiver;
                ChainSlot[] chainSlotArr8 = TvGuideChannelsFragment.$$delegatedProperties;
                AppSettings appSettings = AppSettings.INSTANCE;
                // When the D-pad navigation setting is on, each callback schedules a task, stamps
                // lastInteractionTime, resets the title text and applies the status. This runs
                // before the alignment check and whatever that check decides.
                if (CommonUtils.isTrue((Boolean) AppSettings.dpadNavigation.getValue(AppSettings.delegatedProperties[214],
                        appSettings))) {
                    CommonUtils.schedule(false, new CaseDispatcher(27));
                    tvGuideChannelsFragment.lastInteractionTime = System.currentTimeMillis();
                    tvGuideChannelsFragment.getBinding().titleView.setText(AndroidScopes.getString(R.string.str0445));
                    TvGuideChannelsFragment.applyStatus(tvGuideChannelsFragment, true);
                }
                // Alignment runs only with a channels view, two non-null views and a non-compact
                // layout. It returns early if either view is outside the channel list.
                if (!(tvGuideChannelsFragment.channelsView == null || view9 == null || view10 == null || tvGuideChannelsFragment.isCompact)) {
                    RecyclerView.ViewHolder viewHolderBase = tvGuideChannelsFragment.getBinding().channelList.findContainingViewHolder(view9);
                    if (viewHolderBase == null) {
                        return UnitValue.INSTANCE;
                    }
                    int position = viewHolderBase.getPosition();
                    RecyclerView.ViewHolder viewHolderBase2 = tvGuideChannelsFragment.getBinding().channelList.findContainingViewHolder(view10);
                    if (viewHolderBase2 == null) {
                        return UnitValue.INSTANCE;
                    }
                    int position2 = viewHolderBase2.getPosition();
                    // A position of -1 means a holder has no adapter position yet. In that case
                    // nothing is realigned.
                    if (position != -1 && position2 != -1) {
                        int calculateVisibleItemCount = tvGuideChannelsFragment.calculateVisibleItemCount();
                        // When the first view's row is above the second's, the window offset
                        // becomes baseHeight plus the computed value, aligned at 100 percent of
                        // the item. For example, baseHeight 40 and a value of 300 give an offset
                        // of 340.
                        if (position < position2) {
                            int i7 = DeviceProfile.profile.baseHeight + calculateVisibleItemCount;
                            if (tvGuideChannelsFragment.getBinding().channelList.getWindowAlignmentOffset() != i7) {
                                tvGuideChannelsFragment.getBinding().channelList.setWindowAlignmentOffset(i7);
                                tvGuideChannelsFragment.getBinding().channelList.setItemAlignmentOffsetPercent(100.0f);
                            }
                        } else if (position > position2 && tvGuideChannelsFragment.getBinding().channelList.getWindowAlignmentOffset() != calculateVisibleItemCount) {
                            tvGuideChannelsFragment.getBinding().channelList.setWindowAlignmentOffset(calculateVisibleItemCount);
                            tvGuideChannelsFragment.getBinding().channelList.setItemAlignmentOffsetPercent(0.0f);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
