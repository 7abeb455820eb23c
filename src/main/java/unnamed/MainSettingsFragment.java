/*
 * Chooses which settings screen the host shows and opens it through openFragment, the one path
 * that every navigation here takes. On creation the arguments pick either the root or a numbered
 * page. A confirmed PIN reuses the numbered route with its request code. A tapped preference
 * screen is matched by key to a sub-screen fragment that is rooted at that key.
 */
package unnamed;

import android.os.Parcelable;

import androidx.core.os.BundleKt;
import androidx.preference.PreferenceScreen;

import kotlin.Pair;

public final class MainSettingsFragment extends SettingsFragmentBase implements PreferenceStartCallback, PinResultListener {
	/** Opened at a numbered page (argument "page", as the reminders' EPG prompt asks), that page shows first. */
	@Override
	public final void onCreatePreferencesHost() {
		android.os.Bundle args = getArguments();
		// A missing bundle, or a bundle without "page", falls back to the root screen, and getInt
		// is only reached once the key is known to exist.
		if (args != null && args.containsKey("page")) {
			// Starting pages pass no flag and no payload, and openPage does not read either one.
			openPage(args.getInt("page"), false, null);
		} else {
			openHome();
		}
	}

	@Override
	public final void openHome() {
		openFragment(new SettingsRootFragment());
	}
	
	@Override
	public final void openPage(int n, boolean flag, Parcelable parcelable) {
		BasePreferenceFragment bp;
		
		// Only the numbers 0 to 2 have a page; any other number, say 5, leaves bp null, so nothing
		// is opened and the current screen stays.
		switch (n) {
			case 0:bp = new ParentalControlsFragment();break;
			case 1:bp = new PlaylistsSettingsFragment();break;
			case 2:bp = new TvGuideSettingsFragment();break;
			default:bp = null;
		}
		if (bp != null) {
			openFragment(bp);
		}
	}
	
	/** The root's PIN prompt was answered with the right PIN: its request code is the page to open. */
	@Override
	public final void onResult(int requestCode, boolean flag, Parcelable payload) {
		// A request code outside 0 to 2 therefore unlocks nothing.
		openPage(requestCode, flag, payload);
	}

	@Override
	public final void onReset() {
	}

	@Override
	public final void onCreatePreferenceScreen(final PreferenceScreen preferenceScreen) {
		final String key = preferenceScreen.getKey();
		// A screen without a key cannot be matched, so it is only logged.
		if (key != null) {
			ActivityHost fragment;
			// Each key maps to exactly one fragment; a key without its own case falls into the
			// logged default.
			switch (key) {
				case "dontRequirePinAfterUnlocking":fragment = new PinRequirementSettings();break;
				case "channelsSorting":fragment = new ChannelsSortingSettings();break;
				case "recordingsSettings":fragment = new RecordingsSettingsFragment();break;
				case "recentChannelsAndHistory":fragment = new HistorySettingsFragment();break;
				case "account":fragment = new SettingsAboutFragment();break;
				case "appearanceGroups":fragment = new AppearanceGroupsSettings();break;
				case "remindersSettings":fragment = new ReminderSettingsFragment2();break;
				case "appearancePlayer":fragment = new AppearancePlayerSettings();break;
				case "vodSettings":fragment = new GroupingSettingsFragment();break;
				case "searchSettings":fragment = new SearchSettings();break;
				case "autoFrameRate":fragment = new SettingsFragment();break;
				case "tvGuidePreview":fragment = new TvGuidePreviewSettings();break;
				case "playerClockPosition":fragment = new ClockPositionSettingsFragment();break;
				case "remoteControlTvGuide":fragment = new RemoteControlTvGuideSettings();break;
				case "channelsList":fragment = new AppearancePreferencesFragment();break;
				case "playerClockTransparency":fragment = new PlayerClockTransparencySettings();break;
				case "groupsSorting":fragment = new GroupsSortingSettingsFragment();break;
				case "fontSize":fragment = new FontSizeSettings();break;
				case "playerClock":fragment = new PlayerClockSettings();break;
				case "logosPriority":fragment = new LogoPriorityPreferenceFragment();break;
				case "playerBufferSize":fragment = new PlayerBufferSizeSettings();break;
				case "amlogicFix":fragment = new AmlogicFixSettings();break;
				case "pinInputMethod":fragment = new PinInputMethodSettings();break;
				case "infoPanel":fragment = new AppearanceSettingsFragment3();break;
				case "reminderDefaultAction":fragment = new ReminderSettingsFragment();break;
				case "useExternalPlayer":fragment = new ExternalPlayerPreferenceFragment();break;
				case "colorTheme":fragment = new ColorPickerFragment();break;
				case "audioDecoderPriority":fragment = new PlaybackSettingsFragment();break;
				case "appearanceTvGuide":fragment = new AppearanceSettingsFragment();break;
				case "playerClockSize":fragment = new PlayerClockSizeFragment();break;
				case "videoDecoderPriority":fragment = new VideoDecoderPreferenceFragment();break;
				case "appearanceLogos":fragment = new AppearanceSettingsFragment2();break;
				case "skipSteps":fragment = new PlaybackSettingsFragment4();break;
				case "remoteControlPlayer":fragment = new RemoteControlSettingsFragment();break;
				default:
					Logger2.error(Strings.concat("Unhandled preference, key: ", preferenceScreen.getKey()));
					// Returning here skips setting arguments and opening, so an unknown key leaves
					// the current screen in place.
					return;
			}
			String key2 = preferenceScreen.getKey();
			// The sub-screen is rooted at the preference with this key
			fragment.setArguments(BundleKt.bundleOf(new Pair("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", key2)));
			// The arguments are set before opening, so the new fragment has its root key when it
			// is created.
			openFragment(fragment);
		} else {
			Logger2.error(Strings.concat("Unhandled preference, key: ", preferenceScreen.getKey()));
		}
	}
	
	
	@Override
	public final void onStop() {
		// Stopping adds nothing beyond the inherited behaviour.
		super.onStop();
	}
}
