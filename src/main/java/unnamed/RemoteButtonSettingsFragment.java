/*
 * Lets the user choose which action one remote-control button triggers. The button is named by the
 * buttonKey of a lazily obtained ButtonArgs. onCreatePreferences uses that key to pick the screen
 * title and to read the currently stored action id from AppSettings. It then lists the allowed
 * action ids as preferences, each keyed by its decimal id. onPreferenceTapped parses a tapped key
 * back into an id, stores it through BooleanUtils.setButtonAction with a handler chosen by the
 * same buttonKey, then calls reloadSettings. Both methods cover the same 32 button keys, so a new
 * button must be added to every switch.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class RemoteButtonSettingsFragment extends BasePreferenceFragment {

    /**
     * Holds the ButtonArgs whose buttonKey selects the button being configured; every lookup in
     * this class goes through getSelectedAction rather than caching the key.
     */
    public final LazyValue selectedActionLazy;

    public RemoteButtonSettingsFragment() {
        boolean flag = FeatureFlags.flag;
        // The ButtonArgs comes from a ProviderHolder2 that receives this fragment, and it is read
        // through the lazy instead of being resolved here in the constructor.
        this.selectedActionLazy = LazyFactory.create(3, new ProviderHolder2(5, this));
    }

    /**
     * Casts whatever the lazy yields to ButtonArgs; a value of any other type would throw
     * ClassCastException in every caller.
     */
    public final ButtonArgs getSelectedAction() {
        return (ButtonArgs) selectedActionLazy.getValue();
    }

    /**
     * Handles a tap on one of the action items built in onCreatePreferences. Their keys are
     * decimal action ids, so Integer.parseInt recovers the id; for example, the item added for id
     * 23 has key "23" and yields 23. A preference with a non-numeric key throws
     * NumberFormatException before anything is stored.
     */
    @Override
    public final void onPreferenceTapped(Preference preference) {
        int buttonIndex = Integer.parseInt(preference.getKey());

        // The 32 button keys are split across this switch and the next with no key in both, so at
        // most one setButtonAction call runs per tap. Each case pairs the tapped id with the
        // handler object for that button, and a key matched by neither switch stores nothing.
        switch (getSelectedAction().buttonKey) {
            case "remoteButtonUpAction":
                // The getClass() result is discarded; the call only dereferences
                // AppSettings.INSTANCE, so a null instance fails with NullPointerException before
                // any action is stored.
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ClickHandler(22));
                break;
            case "remoteButtonPageDownAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ButtonAction(4));
                break;
            case "remoteButtonLongLeftAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ButtonAction(8));
                break;
            case "remoteButtonLongBackAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new PrefSetterDispatch(5));
                break;
            case "remoteButtonLongUpAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new PrefSetterDispatch(7));
                break;
            case "remoteButtonPageUpAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new PrefSetterDispatch(0));
                break;
            case "remoteButtonOkAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(29));
                break;
            case "remoteButtonLongRightAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new PrefSetterDispatch(12));
                break;
            case "remoteButtonDownAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ButtonAction(0));
                break;
            case "remoteButtonLongOkAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ClickHandler(3));
                break;
            case "remoteButtonLeftAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ButtonAction(5));
                break;
            case "remoteButtonBackAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ButtonAction(11));
                break;
            case "remoteButtonLongDownAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new PrefSetterDispatch(13));
                break;
            case "remoteButtonRightAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ButtonAction(2));
                break;
        }

        // Covers the remaining 18 keys. It is evaluated even after a match above, which changes
        // nothing, because none of its cases repeat a key from the first switch.
        switch (getSelectedAction().buttonKey) {
            case "remoteButtonStopAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ClickHandler(26));
                break;
            case "remoteButtonRewindAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ClickHandler(10));
                break;
            case "remoteButtonRecordAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ClickHandler(27));
                break;
            case "remoteButtonVolumeDownAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(20));
                break;
            case "remoteButtonInfoAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(10));
                break;
            case "remoteButtonMenuAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(13));
                break;
            case "remoteButtonBlueAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ButtonAction(6));
                break;
            case "remoteButtonGuideAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ClickHandler(25));
                break;
            case "remoteButtonPlayPauseAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(25));
                break;
            case "remoteButtonLongPlayPauseAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ClickHandler(24));
                break;
            case "remoteButtonLongMenuAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ParamSetterFunction(27));
                break;
            case "remoteButtonFastForwardAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(21));
                break;
            case "remoteButtonGreenAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(6));
                break;
            case "remoteButtonMuteAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(12));
                break;
            case "remoteButtonVolumeUpAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ClickHandler(28));
                break;
            case "remoteButtonYellowAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ClickHandler(19));
                break;
            case "remoteButtonBackspaceAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(22));
                break;
            case "remoteButtonRedAction":
                AppSettings.INSTANCE.getClass();
                BooleanUtils.setButtonAction(buttonIndex, new ValueConverter(19));
                break;
        }

        // Called after the write, so whatever reloadSettings reads already includes the new
        // action; it also runs when no case matched.
        reloadSettings();
    }

    /**
     * Builds a fresh screen for the selected button in a fixed order. First comes the title, then
     * the stored action id, then the filtered list of action ids. Last, one item per id is added,
     * with a state icon marking the stored action.
     */
    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen =
                getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        String titleKey = getSelectedAction().buttonKey;
        String title;
        // Each of the 32 button keys maps to its own string resource; any other key gets an empty
        // title instead of throwing.
        switch (titleKey) {
            case "remoteButtonUpAction": title = getString(R.string.str037b); break;
            case "remoteButtonStopAction": title = getString(R.string.str037a); break;
            case "remoteButtonRewindAction": title = getString(R.string.str0378); break;
            case "remoteButtonPageDownAction": title = getString(R.string.str0373); break;
            case "remoteButtonRecordAction": title = getString(R.string.str0376); break;
            case "remoteButtonVolumeDownAction": title = getString(R.string.str037c); break;
            case "remoteButtonLongLeftAction": title = getString(R.string.str036a); break;
            case "remoteButtonInfoAction": title = getString(R.string.str0366); break;
            case "remoteButtonLongBackAction": title = getString(R.string.str0368); break;
            case "remoteButtonMenuAction": title = getString(R.string.str0370); break;
            case "remoteButtonLongUpAction": title = getString(R.string.str036f); break;
            case "remoteButtonBlueAction": title = getString(R.string.str0361); break;
            case "remoteButtonPageUpAction": title = getString(R.string.str0374); break;
            case "remoteButtonGuideAction": title = getString(R.string.str0365); break;
            case "remoteButtonPlayPauseAction": title = getString(R.string.str0375); break;
            case "remoteButtonLongPlayPauseAction": title = getString(R.string.str036d); break;
            case "remoteButtonLongMenuAction": title = getString(R.string.str036b); break;
            case "remoteButtonFastForwardAction": title = getString(R.string.str0363); break;
            case "remoteButtonOkAction": title = getString(R.string.str0372); break;
            case "remoteButtonGreenAction": title = getString(R.string.str0364); break;
            case "remoteButtonLongRightAction": title = getString(R.string.str036e); break;
            case "remoteButtonMuteAction": title = getString(R.string.str0371); break;
            case "remoteButtonDownAction": title = getString(R.string.str0362); break;
            case "remoteButtonVolumeUpAction": title = getString(R.string.str037d); break;
            case "remoteButtonLongOkAction": title = getString(R.string.str036c); break;
            case "remoteButtonYellowAction": title = getString(R.string.str037e); break;
            case "remoteButtonLeftAction": title = getString(R.string.str0367); break;
            case "remoteButtonBackspaceAction": title = getString(R.string.str0360); break;
            case "remoteButtonRedAction": title = getString(R.string.str0377); break;
            case "remoteButtonBackAction": title = getString(R.string.str035f); break;
            case "remoteButtonLongDownAction": title = getString(R.string.str0369); break;
            case "remoteButtonRightAction": title = getString(R.string.str0379); break;
            default: title = ""; break;
        }
        screen.setTitle(title);
        setPreferenceScreen(screen);

        // Empties the screen just installed, so the items added in the loop below are its only
        // contents.
        getPreferenceScreen().removeAll();

        // Get current action value
        String actionKey = getSelectedAction().buttonKey;
        // -1 means no stored value has been found yet. No id in the list below is -1, so a key
        // matched by neither switch leaves no item marked as current.
        int allActions = -1;
        switch (actionKey) {
            case "remoteButtonUpAction": allActions = AppSettings.INSTANCE.getRemoteButtonUpAction(); break;
            case "remoteButtonPageDownAction": allActions = AppSettings.INSTANCE.getRemoteButtonPageDownAction(); break;
            case "remoteButtonLongLeftAction": allActions = AppSettings.INSTANCE.getRemoteButtonLongLeftAction(); break;
            case "remoteButtonLongBackAction": allActions = AppSettings.INSTANCE.getRemoteButtonLongBackAction(); break;
            case "remoteButtonLongUpAction": allActions = AppSettings.INSTANCE.getRemoteButtonLongUpAction(); break;
            case "remoteButtonPageUpAction": allActions = AppSettings.INSTANCE.getRemoteButtonPageUpAction(); break;
            case "remoteButtonOkAction": allActions = AppSettings.INSTANCE.getRemoteButtonOkAction(); break;
            case "remoteButtonLongRightAction": allActions = AppSettings.INSTANCE.getRemoteButtonLongRightAction(); break;
            case "remoteButtonDownAction": allActions = AppSettings.INSTANCE.getRemoteButtonDownAction(); break;
            case "remoteButtonLongOkAction": allActions = AppSettings.INSTANCE.getRemoteButtonLongOkAction(); break;
            case "remoteButtonLeftAction": allActions = AppSettings.INSTANCE.getRemoteButtonLeftAction(); break;
            case "remoteButtonBackAction": allActions = AppSettings.INSTANCE.getRemoteButtonBackAction(); break;
            case "remoteButtonLongDownAction": allActions = AppSettings.INSTANCE.getRemoteButtonLongDownAction(); break;
            case "remoteButtonRightAction": allActions = AppSettings.INSTANCE.getRemoteButtonRightAction(); break;
        }
        // Consulted only when the first switch left the sentinel, for example for
        // "remoteButtonMuteAction", which has no case there. If a first-group getter itself
        // returned -1, this switch also runs but cannot match, because its keys are disjoint from
        // the first group.
        if (allActions == -1) {
            switch (getSelectedAction().buttonKey) {
                case "remoteButtonStopAction": allActions = AppSettings.INSTANCE.getRemoteButtonStopAction(); break;
                case "remoteButtonRewindAction": allActions = AppSettings.INSTANCE.getRemoteButtonRewindAction(); break;
                case "remoteButtonRecordAction": allActions = AppSettings.INSTANCE.getRemoteButtonRecordAction(); break;
                case "remoteButtonVolumeDownAction": allActions = AppSettings.INSTANCE.getRemoteButtonVolumeDownAction(); break;
                case "remoteButtonInfoAction": allActions = AppSettings.INSTANCE.getRemoteButtonInfoAction(); break;
                case "remoteButtonMenuAction": allActions = AppSettings.INSTANCE.getRemoteButtonMenuAction(); break;
                case "remoteButtonBlueAction": allActions = AppSettings.INSTANCE.getRemoteButtonBlueAction(); break;
                case "remoteButtonGuideAction": allActions = AppSettings.INSTANCE.getRemoteButtonGuideAction(); break;
                case "remoteButtonPlayPauseAction": allActions = AppSettings.INSTANCE.getRemoteButtonPlayPauseAction(); break;
                case "remoteButtonLongPlayPauseAction": allActions = AppSettings.INSTANCE.getRemoteButtonLongPlayPauseAction(); break;
                case "remoteButtonLongMenuAction": allActions = AppSettings.INSTANCE.getRemoteButtonLongMenuAction(); break;
                case "remoteButtonFastForwardAction": allActions = AppSettings.INSTANCE.getRemoteButtonFastForwardAction(); break;
                case "remoteButtonGreenAction": allActions = AppSettings.INSTANCE.getRemoteButtonGreenAction(); break;
                case "remoteButtonMuteAction": allActions = AppSettings.INSTANCE.getRemoteButtonMuteAction(); break;
                case "remoteButtonVolumeUpAction": allActions = AppSettings.INSTANCE.getRemoteButtonVolumeUpAction(); break;
                case "remoteButtonYellowAction": allActions = AppSettings.INSTANCE.getRemoteButtonYellowAction(); break;
                case "remoteButtonBackspaceAction": allActions = AppSettings.INSTANCE.getRemoteButtonBackspaceAction(); break;
                case "remoteButtonRedAction": allActions = AppSettings.INSTANCE.getRemoteButtonRedAction(); break;
            }
        }

        // Display order of the selectable actions: 45 ids covering 0 through 44, each exactly
        // once. It must be a mutable list, because entries are removed below.
        ArrayList<Integer> actionList = ArrayUtils2.toArrayList(new Integer[]{
            0,
            1,
            15,
            33,
            34,
            18,
            42,
            26,
            43,
            21,
            2,
            9,
            10,
            14,
            4,
            3,
            5,
            12,
            11,
            6,
            7,
            13,
            17,
            36,
            19,
            20,
            22,
            38,
            39,
            40,
            32,
            37,
            35,
            24,
            23,
            44,
            28,
            29,
            30,
            31,
            25,
            41,
            8,
            16,
            27
        });

        // For the OK, long OK, Back and long Back buttons, seven ids are withheld, so those
        // screens start from 38 entries instead of 45.
        if (NativeBridge.areEqual(getSelectedAction().buttonKey, "remoteButtonOkAction") || NativeBridge.areEqual(getSelectedAction().buttonKey, "remoteButtonLongOkAction") || NativeBridge.areEqual(getSelectedAction().buttonKey, "remoteButtonBackAction") || NativeBridge.areEqual(getSelectedAction().buttonKey, "remoteButtonLongBackAction")) {
            actionList.removeAll(Arrays.asList(new Integer[] {3, 4, 11, 12, 7, 6, 13}));
        }
        // Integer.valueOf makes this remove the element 23, not the element at index 23, which
        // remove(int) would take. With the flag off, the Back screen shows 37 items and any other
        // button shows 44.
        if (!FeatureFlags.isEnabled()) {
            actionList.remove(Integer.valueOf(23));
        }
        // Each id becomes one preference keyed by its decimal string, which is the form
        // onPreferenceTapped parses. Its title comes from GeneralUtils.getLocalizedString for that
        // id.
        for (int actionId : actionList) {
            String actionTitle = GeneralUtils.getLocalizedString(this, actionId);
            String summary = "";
            // Only ids 11 and 12 get a summary, taken from one shared string resource; every other
            // item keeps an empty summary.
            boolean actuallySeekButton = (actionId == 11 || actionId == 12);
            if (actuallySeekButton) {
                summary = getString(R.string.str0358);
            }
            // getStateIcon receives true only for the id equal to the stored action, so at most
            // one item shows the selected-state icon.
            NativeBridge.addPreference(this, String.valueOf(actionId), actionTitle, summary, getStateIcon(actionId == allActions), false, 0, 240);
        }

        // Scrolls to the item whose key matches the stored action. When the value is the -1
        // sentinel, or an id filtered out above, no item has that key.
        scrollToPreference(String.valueOf(allActions));
    }
}
