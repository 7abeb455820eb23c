/*
 * Drives one leanback-style wizard step that picks a playlist source: an editable URL row (id
 * 100), a paste row (101) and a pick-file row (102), plus buttons whose ids arrive in
 * onActionClicked through each ActionDescriptor's timestamp. Paste writes text into row 100's
 * subtitle and moves focus to button 2. Button 2 calls loadPlaylist, which takes the URL from row
 * 100 and replaces the actions root with a PlaylistRequest. itemCount's value, zero or not, picks
 * both the guidance title and which second button appears.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelStore;
import androidx.leanback.widget.GuidanceStylist;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.tv.settings.ui.playlists.wizard.PlaylistWizardActivity;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistSourceStep extends AbstractDetailsFragment {
	/**
	 * Lazily produced number; zero switches the guidance title and swaps button 1 for button 3.
	 */
	public final LazyValue itemCount;
	/**
	 * Permission launcher; pickFile uses it as the last route, and its result goes to
	 * SourceStepResult with tag 0.
	 */
	public final ActivityResultLauncher urlAction;
	/**
	 * Activity-result launcher for the file picker intent; its result goes to SourceStepResult
	 * with tag 1.
	 */
	public final ActivityResultLauncher fileAction;

	public PlaylistSourceStep() {
		FactoryDispatcher factoryDispatcher = new FactoryDispatcher(13, this);
		boolean importJobs = FeatureFlags.importJobs;
		this.itemCount = LazyFactory.create(3, factoryDispatcher);
		// Both launchers are registered here in the constructor because AndroidX only accepts
		// registerForActivityResult before the fragment is created.
		this.urlAction = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SourceStepResult(this, 0));
		this.fileAction = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SourceStepResult(this, 1));
	}

	/**
	 * A null url means read the URL from row 100; onActionClicked passes null for button 2.
	 */
	public final void loadPlaylist(String url) {
		ViewModelStore store;
		ComponentActivity host = (ComponentActivity) getHost();
		// Empties every ViewModel the host holds before dispatching the new request.
		if (host != null && (store = host.getViewModelStore()) != null) {
			store.clear();
		}
		if (url == null) {
			url = FeatureFlags.withDefault(getItemText(100L));
		}
		String str = url;
		// The wizard args' playlistUrl goes into the request beside the chosen URL string.
		PlaylistArgs5 state = ((PlaylistWizardActivity) getHost()).getWizardArgs();
		PlaylistRequest request = PlaylistRequest.createWithArgs(str, state.playlistUrl, true, true);
		Dispatcher.replaceWith(actionsRoot(), request);
	}

	@Override
	public final Long getDefaultSelectedId() {
		// Row 100, the URL entry, gets focus when the step opens.
		return 100L;
	}

	@Override
	public final void onCreateActions(ArrayList actions) {
		String string = requireContext().getString(R.string.str02cf);
		String str = ((PlaylistWizardActivity) getHost()).getWizardArgs().playlistUrl;
		// 0x70 & 1 is 0, so this branch runs and all three rows are added.
		if ((0x70 & 1) != 1) {
			ActionDescriptor action = new ActionDescriptor();
			// timestamp serves as the row id that onActionClicked switches on; -1 is overwritten
			// at once.
			action.timestamp = -1L;
			new ArrayList<>();
			action.timestamp = 100L;
			action.label = string;
			action.title = null;
			// Prefilled with the wizard's current playlistUrl; a paste later overwrites it.
			action.subtitle = str;
			action.hint = null;
			action.icon = null;
			// Only row 100 uses actionType 2; the paste and pick rows use 0.
			action.actionType = 2;
			action.modifiers = 524289;
			action.dataType = 524289;
			action.priority = 1;
			action.inputType = 1;
			// 112 is 0x70, the flag value shared by every row here except button 2.
			action.flags = 112;
			action.checkable = 0;
			actions.add(action);
			String string2 = requireContext().getString(R.string.str0339);
			// Row 101: pastes text into row 100.
			ActionDescriptor pasteAction = new ActionDescriptor();
			pasteAction.timestamp = -1L;
			new ArrayList<>();
			pasteAction.timestamp = 101L;
			pasteAction.label = string2;
			pasteAction.title = null;
			pasteAction.subtitle = null;
			pasteAction.hint = null;
			pasteAction.icon = null;
			pasteAction.actionType = 0;
			pasteAction.modifiers = 524289;
			pasteAction.dataType = 524289;
			pasteAction.priority = 1;
			pasteAction.inputType = 1;
			pasteAction.flags = 112;
			pasteAction.checkable = 0;
			actions.add(pasteAction);
			String string3 = requireContext().getString(R.string.str0396);
			// Row 102: starts pickFile.
			ActionDescriptor pickAction = new ActionDescriptor();
			pickAction.timestamp = -1L;
			new ArrayList<>();
			pickAction.timestamp = 102L;
			pickAction.label = string3;
			pickAction.title = null;
			pickAction.subtitle = null;
			pickAction.hint = null;
			pickAction.icon = null;
			pickAction.actionType = 0;
			pickAction.modifiers = 524289;
			pickAction.dataType = 524289;
			pickAction.priority = 1;
			pickAction.inputType = 1;
			pickAction.flags = 112;
			pickAction.checkable = 0;
			actions.add(pickAction);
			return;
		}
		ArgumentErrors.raise("Editable actions cannot also be checked");
	}

	@Override
	public final GuidanceStylist.Guidance onCreateGuidance() {
		// Zero items selects one title string and any other count selects another; description and
		// breadcrumb stay empty.
		return new GuidanceStylist.Guidance(getStringRes(((Number) this.itemCount.getValue()).longValue() == 0L ? R.string.str032c : R.string.str0353), "", "", ViewUtilsKt.getDrawableOrNull(R.drawable.draw0148, this));
	}

	@Override
	public final void onCreateButtonActions(ArrayList actions) {
		String string = requireContext().getString(R.string.str0193);
		// Works out to 4 | 0x70 = 116, so button 2 carries bit 4 on top of the usual 112.
		int flags = 4 & 4 | ~4 & 0x70;
		ActionDescriptor action = new ActionDescriptor();
		action.timestamp = -1L;
		new ArrayList<>();
		action.timestamp = 2L;
		action.label = string;
		action.title = null;
		action.subtitle = null;
		action.hint = null;
		action.icon = null;
		action.actionType = 0;
		action.modifiers = 524289;
		action.dataType = 524289;
		action.priority = 1;
		action.inputType = 1;
		action.flags = flags;
		action.checkable = 0;
		actions.add(action);
		// With zero items the second button is id 3; otherwise it is id 1. Neither id is handled
		// here, so both go to super.onActionClicked.
		if (((Number) this.itemCount.getValue()).longValue() == 0L) {
			String string2 = requireContext().getString(R.string.str0027);
			ActionDescriptor action2 = new ActionDescriptor();
			action2.timestamp = -1L;
			new ArrayList<>();
			action2.timestamp = 3L;
			action2.label = string2;
			action2.title = null;
			action2.subtitle = null;
			action2.hint = null;
			action2.icon = null;
			action2.actionType = 0;
			action2.modifiers = 524289;
			action2.dataType = 524289;
			action2.priority = 1;
			action2.inputType = 1;
			action2.flags = 112;
			action2.checkable = 0;
			actions.add(action2);
			return;
		}
		String string3 = requireContext().getString(R.string.str003a);
		ActionDescriptor action2 = new ActionDescriptor();
		action2.timestamp = -1L;
		new ArrayList<>();
		action2.timestamp = 1L;
		action2.label = string3;
		action2.title = null;
		action2.subtitle = null;
		action2.hint = null;
		action2.icon = null;
		action2.actionType = 0;
		action2.modifiers = 524289;
		action2.dataType = 524289;
		action2.priority = 1;
		action2.inputType = 1;
		action2.flags = 112;
		action2.checkable = 0;
		actions.add(action2);
	}

	@Override
	public final void onActionClicked(ActionDescriptor action) {
		// Row ids are stored in timestamp, set in onCreateActions and onCreateButtonActions.
		long id = action.timestamp;
		if (id == 101L) {
			String text = FeatureFlags.readText();
			// No text means row 100 keeps its subtitle and focus stays put.
			if (text == null) {
				return;
			}
			int index = indexOfId(100L);
			((ActionDescriptor) this.actions.get(index)).subtitle = text;
			// The subtitle is changed in place, so the row must be redrawn to show it.
			refreshItem(index);
			// Moves focus to button 2 so the pasted URL can be confirmed at once.
			selectPosition(this.secondaryHolder, positionOf(2L));
			return;
		}
		if (id == 102L) {
			pickFile();
			return;
		}
		if (id == 2L) {
			loadPlaylist(null);
			return;
		}
		// Ids 100, 1 and 3 fall through to the base class.
		super.onActionClicked(action);
	}

	/**
	 * Tries three routes in order. The first opens a picker limited to m3u/m3u8 files. The second
	 * starts DownloadActivity. The last asks for the storage permission through urlAction.
	 */
	public final void pickFile() {
		if (FeatureFlags.hasStorageAccess()) {
			String string = getStringRes(R.string.str031f);
			List asList = ArrayUtils2.asList(new String[]{"m3u", "m3u8"});
			// The title string, the extension list and the other arguments build the picker intent
			// that fileAction launches.
			android.content.Intent delayCoroutine = DelayCoroutine.create(this, string, false, asList, null, 120);
			this.fileAction.launch(delayCoroutine, null);
			return;
		}
		if (FeatureFlags.canRequestStorage()) {
			ActivityRef activityRef = getActivityRef();
			byte[] signature = SignatureData.bytes;
			// Integrity check: on a mismatch the loop below never ends
			if (signature != null && ((byte) (signature[412] - ReferenceData.getBytes()[412]) != 118
					|| F.instance.sM1eT(412) != signature[419] + 73)) {
				int i;
				for (i = RuntimeInfo.counter; i != RuntimeInfo.counter + 0.1; i++) {}
				Byte b = ByteLookup.lookup(48616 * i, signature);
				int byteValue;
				if (b != null) {
					byteValue = b.byteValue();
				} else {
					byteValue = RuntimeInfo.counter;
					RuntimeInfo.counter = byteValue + 1;
				}
				RuntimeInfo.counter = byteValue;
				boolean initialized = ViewUtilsKt.initialized;
			} else {
				// On a match the check is recorded before DownloadActivity starts.
				RuntimeInfo.markVerified();
			}
			// No extras are passed to DownloadActivity.
			FeatureFlags.startActivity(activityRef, DownloadActivity.class, null);
			return;
		}
		// Reached only when neither storage check passes; the grant result arrives through
		// urlAction.
		FeatureFlags.requestPermission(this.urlAction, "android.permission.WRITE_EXTERNAL_STORAGE");
	}
}
