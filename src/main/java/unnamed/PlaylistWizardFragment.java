/*
 * Runs a step-by-step form for adding a playlist, with the guide address held in row 100's
 * subtitle. The step field drives it, and updateViewState redraws the title, description, rows and
 * buttons from step after each change. Load results reach onPlaylistLoaded and move step to 2 or
 * 3. The submit button (id 4) launches the add in AddedViewModel's scope and sets step 4.
 * onPlaylistAdded then either finishes the activity or goes back to step 2, while rows 101, 102
 * and 103 each fill row 100 through setItemDetail.
 */
package unnamed;

import androidx.leanback.widget.GuidanceStylist;
import androidx.lifecycle.LifecycleOwner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jkqyt.tivi.R;

import java.util.ArrayList;

public final class PlaylistWizardFragment extends AbstractDetailsFragment {

	/**
	 * The three view models are created lazily, each through a ViewModelFactory3 given index 0, 1
	 * or 2 in the constructor; each getValue result is cast to the type its use expects.
	 */
	public final LazyValue stateViewModel;
	public final LazyValue playlistViewModel;
	public final LazyValue addedViewModel;
	/**
	 * Wizard step read by updateViewState: 1 at start, 2 after a playlist loads, 3 when the load
	 * gives none, and 4 once the add is launched.
	 */
	public int step;
	/**
	 * Latest load result, possibly null. The submit click needs it non-null, and row 100 is
	 * prefilled from it only when it is a Playlist2.
	 */
	public CacheKey3 selectedPlaylist;

	public PlaylistWizardFragment() {
		ViewModelFactory3 factory = new ViewModelFactory3(this, 0);
		boolean enabled = FeatureFlags.enabled;
		this.stateViewModel = LazyFactory.create(3, factory);
		this.playlistViewModel = LazyFactory.create(3, new ViewModelFactory3(this, 1));
		this.addedViewModel = LazyFactory.create(3, new ViewModelFactory3(this, 2));
		this.step = 1;
	}

	/**
	 * Puts text into row 100's subtitle and refreshes that row. Null text changes nothing, not
	 * even focus. With moveFocus, selection in secondaryHolder moves to the submit button (id 4).
	 */
	public final void setItemDetail(String text, boolean moveFocus) {
		if (text != null) {
			int index = indexOfId(100L);
			((ActionDescriptor) this.actions.get(index)).subtitle = text;
			notifyActionChanged(index);
			if (moveFocus) {
				int pos = positionOfId(4L);
				selectPosition(this.secondaryHolder, pos);
			}
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Draws step 1 before any observer can deliver a result.
		updateViewState();
		Completer completer = ((PlaylistViewModelHolder)this.playlistViewModel.getValue()).completer;
		LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
		// Load results from the completer go to onPlaylistLoaded, observed with the view's
		// lifecycle owner rather than the fragment's.
		CompletionHandler callback = new CompletionHandler(1, this, PlaylistWizardFragment.class, "onPlaylistLoaded", "onPlaylistLoaded(Lar/zalvilin/core/data/repositories/playlist/PlaylistProcessor$PlaylistLoadingResult;)V", 0, 0, 16);
		ObserverWrapper observer = new ObserverWrapper(3, callback);
		completer.observe(lifecycleOwner, observer);
		AddedLiveData addedLiveData = ((AddedViewModel) this.addedViewModel.getValue()).liveData;
		LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
		// Add outcomes from AddedViewModel go to onPlaylistAdded, also under the view's lifecycle
		// owner.
		CompletionHandler addedCallback = new CompletionHandler(1, this, PlaylistWizardFragment.class, "onPlaylistAdded", "onPlaylistAdded(Lar/zalvilin/tv/settings/ui/playlists/wizard/M3uPlaylistTvgUrlViewModel$PlaylistAddedEvent;)V", 0, 0, 17);
		ObserverWrapper playlistAddedObserver = new ObserverWrapper(3, addedCallback);
		addedLiveData.observe(lifecycleOwner2, playlistAddedObserver);
	}

	/**
	 * The wizard's playlist has been read (PlaylistViewModelHolder's completer): step 2 with it
	 * selected, its guide address offered; step 3 when it could not be read.
	 */
	public final void onPlaylistLoaded(PlaylistViewModelHolder.LoadingResult result) {
		// Ignored once the add is launched, so a late load result cannot pull the wizard back from
		// step 4 or swap the playlist being added.
		if (this.step == 4) {
			return;
		}
		this.selectedPlaylist = result.playlist;
		this.step = result.playlist != null ? 2 : 3;
		updateViewState();
	}

	/**
	 * The add launched at step 4 ended (AddedViewModel's liveData): the wizard closes once the
	 * playlist is added; a failed add goes back to step 2 to try again.
	 */
	public final void onPlaylistAdded(PlaylistAddedEvent event) {
		if (event.success) {
			// The result is set before finish so that the calling activity receives RESULT_OK.
			requireActivity().setResult(android.app.Activity.RESULT_OK);
			requireActivity().finish();
			return;
		}
		// selectedPlaylist is kept, so the same playlist can be submitted again.
		this.step = 2;
		updateViewState();
	}

	/**
	 * Redraws text from step first, then sets the rows and buttons. The row 100 prefill reads
	 * selectedPlaylist, so callers set it before calling here.
	 */
	public final void updateViewState() {
		TextView descriptionView = (TextView)this.views.getDescriptionView();
		if (descriptionView != null) {
			// Lines are unbounded so that the two-part text of branch 3 shows in full.
			descriptionView.setMaxLines(Integer.MAX_VALUE);
		}

		// Branches on the index that StringFormatter.stepIndex gives for step. Branches 0 and 3
		// start the fade, and branches 1 and 2 cancel it.
		switch (StringFormatter.stepIndex(this.step)) {
			case 0: {
				TextView titleView = (TextView)this.views.getTitleView();
				if (titleView != null) {
					titleView.setText(R.string.str0350);
				}
				startFadeIn();
				break;
			}
			case 1: {
				TextView titleView = (TextView)this.views.getTitleView();
				if (titleView != null) {
					titleView.setText(R.string.str02d6);
				}
				TextView descriptionView3 = (TextView)this.views.getDescriptionView();
				if (descriptionView3 != null) {
					descriptionView3.setText(R.string.str034b);
				}
				cancelBackgroundFade();
				break;
			}
			case 2: {
				TextView titleView = (TextView)this.views.getTitleView();
				if (titleView != null) {
					titleView.setText(R.string.str034c);
				}
				TextView descriptionView4 = (TextView)this.views.getDescriptionView();
				if (descriptionView4 != null) {
					descriptionView4.setText(R.string.str034d);
				}
				cancelBackgroundFade();
				break;
			}
			case 3: {
				TextView titleView = (TextView)this.views.getTitleView();
				if (titleView != null) {
					titleView.setText(R.string.str02d6);
				}
				TextView descriptionView5 = (TextView)this.views.getDescriptionView();
				if (descriptionView5 != null) {
					// Both messages, separated by a blank line.
					descriptionView5.setText(getString(R.string.str034b) + "\n\n" + getString(R.string.str01d6));
				}
				startFadeIn();
				break;
			}
			default:
				// Returning here leaves every row and button below in its previous state.
				ErrorHandler.handleUnknownStep();
				return;
		}

		// Rows 100, 102 and 101 get true only at step 2.
		boolean shouldEnable = (this.step == 2);
		updateItemSelection(shouldEnable, 100L);
		updateItemSelection(shouldEnable, 102L);
		updateItemSelection(shouldEnable, 101L);

		String itemText = getItemText(103L);
		// Row 103 also needs text of its own: at step 2, an empty row 103 gets false.
		updateItemSelection(shouldEnable && itemText.length() > 0, 103L);

		// At step 2 a Playlist2 selection prefills row 100 from its guide url (url-tvg), trimmed of
		// commas, without moving focus. Any other selection leaves the row as it is.
		if (this.step == 2) {
			CacheKey3 s = this.selectedPlaylist;
			Playlist2 playlist = null;
			if (s instanceof Playlist2) {
				playlist = (Playlist2)s;
			}
			if (playlist != null) {
				CharSequence split = TextUtils2.splitByComma(playlist.tvgUrl, ',');
				String displayText = TextUtils2.normalize(split).toString();
				setItemDetail(displayText, false);
			}
		}

		// The submit button (id 4) gets true only at step 2, and button 3 gets true at steps 2 and
		// 3. For example, step 3 after a failed load leaves only button 3 true.
		updateItemFocus(this.step == 2, 4L);

		boolean nextEnabled = (this.step == 2 || this.step == 3);
		updateItemFocus(nextEnabled, 3L);
	}

	/**
	 * Row 100 returns -3 in place of the base class value; every other row defers to the base
	 * class.
	 */
	@Override
	public final long getActionState(ActionDescriptor action) {
		if (action.timestamp == 100L) {
			return -3L;
		}
		return super.getActionState(action);
	}

	@Override
	public final void onActionClicked(ActionDescriptor action) {
		// Row ids are kept in the timestamp field.
		long id = action.timestamp;

		// Copies the state detail into row 100 and selects row 100 in the action list. The
		// selection still happens when the detail is null.
		if (id == 102L) {
			String detail = ((PlaylistState)this.stateViewModel.getValue()).detail;
			setItemDetail(detail, false);
			int target = indexOfId(100L);
			selectPosition(this.actionList, target);
		} else if (id == 101L) {
			String inputText = FeatureFlags.readText();
			setItemDetail(inputText, true);
		} else if (id == 103L) {
			String currentValue = getItemText(103L);
			setItemDetail(currentValue, true);
		} else if (id == 4L) {
			CacheKey3 playlist = this.selectedPlaylist;
			if (playlist != null) {
				String url = FeatureFlags.withDefault(getItemText(100L));
				AddedViewModel addedViewModel = (AddedViewModel) this.addedViewModel.getValue();
				String playlistName = ((PlaylistState)this.stateViewModel.getValue()).name;

				CoroutineLauncher.launch(CoroutineScopeUtils.viewModelScope(addedViewModel), null, 0,
						new SuspendTaskLambda(playlistName, url, playlist, addedViewModel, null, 6), 3);
				this.step = 4;
				updateViewState();
			}
		} else {
			// Other ids, such as button 3, are left to the base class.
			super.onActionClicked(action);
		}
	}

	/**
	 * Builds rows 100, 101, 102 and 103 in that order; setItemDetail, getItemText and the click
	 * handler find them by these ids.
	 */
	@Override
	public final void onCreateActions(ArrayList actions) {
		// 0x70 in the check below equals the flags value 112 given to the rows. Its low bit is 0,
		// so the rows are always built, and the fail call is reached only if that constant
		// changes.
		String label1 = getContext().getString(R.string.str02cf);
		// Editable actions must not also carry the checked flag
		if ((0x70 & 1) != 1) {
			ActionDescriptor urlAction = new ActionDescriptor();
			// Each descriptor gets -1 first and then its row id.
			urlAction.timestamp = -1L;
			new ArrayList<>();
			urlAction.timestamp = 100L;
			urlAction.label = label1;
			urlAction.title = null;
			urlAction.subtitle = null;
			urlAction.hint = null;
			urlAction.icon = null;
			// Row 100 is the only row with actionType 2; the rest use 0.
			urlAction.actionType = 2;
			urlAction.modifiers = 524289;
			urlAction.dataType = 524289;
			urlAction.priority = 1;
			urlAction.inputType = 1;
			urlAction.flags = 112;
			urlAction.checkable = 0;
			actions.add(urlAction);

			String label2 = getContext().getString(R.string.str0339);
			ActionDescriptor inputTextAction = new ActionDescriptor();
			inputTextAction.timestamp = -1L;
			new ArrayList<>();
			inputTextAction.timestamp = 101L;
			inputTextAction.label = label2;
			inputTextAction.title = null;
			inputTextAction.subtitle = null;
			inputTextAction.hint = null;
			inputTextAction.icon = null;
			inputTextAction.actionType = 0;
			inputTextAction.modifiers = 524289;
			inputTextAction.dataType = 524289;
			inputTextAction.priority = 1;
			inputTextAction.inputType = 1;
			inputTextAction.flags = 112;
			inputTextAction.checkable = 0;
			actions.add(inputTextAction);

			Context context = getContext();
			String label3 = context.getString(R.string.str033a);
			String string3 = context.getString(R.string.str033b);
			ActionDescriptor stateDetailAction = new ActionDescriptor();
			stateDetailAction.timestamp = -1L;
			new ArrayList<>();
			stateDetailAction.timestamp = 102L;
			stateDetailAction.label = label3;
			stateDetailAction.title = null;
			// Row 102 is the only row built with a subtitle; row 100's subtitle is filled later by
			// setItemDetail.
			stateDetailAction.subtitle = string3;
			stateDetailAction.hint = null;
			stateDetailAction.icon = null;
			stateDetailAction.actionType = 0;
			stateDetailAction.modifiers = 524289;
			stateDetailAction.dataType = 524289;
			stateDetailAction.priority = 1;
			stateDetailAction.inputType = 1;
			stateDetailAction.flags = 112;
			stateDetailAction.checkable = 0;
			actions.add(stateDetailAction);

			String label4 = getContext().getString(R.string.str03f2);
			ActionDescriptor editedTextAction = new ActionDescriptor();
			editedTextAction.timestamp = -1L;
			new ArrayList<>();
			editedTextAction.timestamp = 103L;
			editedTextAction.label = label4;
			editedTextAction.title = null;
			editedTextAction.subtitle = null;
			editedTextAction.hint = null;
			editedTextAction.icon = null;
			editedTextAction.actionType = 0;
			editedTextAction.modifiers = 524289;
			editedTextAction.dataType = 524289;
			editedTextAction.priority = 1;
			editedTextAction.inputType = 1;
			// Apart from its id and label, row 103 differs from the others only in flags 96 (0x60)
			// instead of 112 (0x70).
			editedTextAction.flags = 96;
			editedTextAction.checkable = 0;
			actions.add(editedTextAction);

			// A zero id skips the DatabaseTask; any other id is handed to it, together with this
			// fragment, in the fragment's scope.
			long miscData = AppSettings.instance.getDefaultTvgSourceId();
			if (miscData != 0L) {
				CoroutineLauncher.launch(DelayCoroutine.fragmentScope(this), null, 0,
						new DatabaseTask(miscData, this, null, 2), 3);
			}
			return;
		}
		ArgumentChecks.fail("Editable actions cannot also be checked");
	}

	/**
	 * Title, description and breadcrumb start empty; updateViewState fills the title and
	 * description through the views.
	 */
	@Override
	public final GuidanceStylist.Guidance onCreateGuidance() {
		return new GuidanceStylist.Guidance("", "", "", ViewUtilsKt.getDrawableOrNull(R.drawable.draw0148, this));
	}

	/**
	 * Adds the submit button (id 4) and button 3, both of which updateViewState sets through
	 * updateItemFocus.
	 */
	@Override
	public final void onCreateButtonActions(ArrayList actions) {
		String buttonLabel = getContext().getString(R.string.str0091);
		ActionDescriptor submitAction = new ActionDescriptor();
		submitAction.timestamp = -1L;
		new ArrayList<>();
		submitAction.timestamp = 4L;
		submitAction.label = buttonLabel;
		submitAction.title = null;
		submitAction.subtitle = null;
		submitAction.hint = null;
		submitAction.icon = null;
		submitAction.actionType = 0;
		submitAction.modifiers = 524289;
		submitAction.dataType = 524289;
		submitAction.priority = 1;
		submitAction.inputType = 1;
		submitAction.flags = 112;
		submitAction.checkable = 0;
		actions.add(submitAction);

		String toastLabel = getContext().getString(R.string.str0027);
		ActionDescriptor toastAction = new ActionDescriptor();
		toastAction.timestamp = -1L;
		new ArrayList<>();
		toastAction.timestamp = 3L;
		toastAction.label = toastLabel;
		toastAction.title = null;
		toastAction.subtitle = null;
		toastAction.hint = null;
		toastAction.icon = null;
		toastAction.actionType = 0;
		toastAction.modifiers = 524289;
		toastAction.dataType = 524289;
		toastAction.priority = 1;
		toastAction.inputType = 1;
		toastAction.flags = 112;
		toastAction.checkable = 0;
		actions.add(toastAction);
	}
}
