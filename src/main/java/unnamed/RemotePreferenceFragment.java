/*
 * Builds a single-choice list of actions for one remote-control button, where the view model's
 * text picks the button. onCreatePreferences titles the screen for that button and reads the
 * button's current action index from AppSettings. It then adds one preference per allowed action,
 * keyed by the action number as a string, marks the current one with a state icon and scrolls to
 * it. onPreferenceTapped parses that key back into a number, stores it through
 * PreferenceValue.apply with a setter object chosen per button, and then calls reloadSettings.
 * Both methods depend on the same view-model text, so a button's key strings must match in all
 * three switches.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Settings screen for the action bound to a single remote button; which button it is comes only
 * from getViewModel().text.
 */
public final class RemotePreferenceFragment extends BasePreferenceFragment {

    /**
     * Lazily resolved holder whose value getViewModel casts to ParcelableTextValue; nothing here
     * replaces it after construction.
     */
    public final LazyValue viewModel;

    {
        // Runs for every instance before any constructor body, so viewModel is set before either
        // callback can read it.
        ProviderHolder2 provider = new ProviderHolder2(6, this);
        boolean enabled = RuntimeFlags.enabled;
        this.viewModel = LazyFactory.create(3, provider);
    }

    @Override
    public final void onPreferenceTapped(Preference pref) {

        // Keys come from String.valueOf(value) in onCreatePreferences, so tapping the entry built
        // from 23 yields 23 here; a key that is not a number throws NumberFormatException.
        int selectedIndex = Integer.parseInt(pref.getKey());

        AppSettings settings = AppSettings.INSTANCE;
        String button = getViewModel().text;

        // Each button key pairs with its own setter object, which PreferenceValue.apply receives
        // with the index. Text that matches no case stores nothing, but reloadSettings still runs
        // below.
        switch (button) {
            case "remoteButtonLeftAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new PrefSetterDispatch(1));
                break;
            case "remoteButtonRightAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ButtonAction(3));
                break;
            case "remoteButtonPageUpAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new PrefSetterDispatch(3));
                break;
            case "remoteButtonPageDownAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(29));
                break;
            case "remoteButtonRedAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(7));
                break;
            case "remoteButtonGreenAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ValueConverter(11));
                break;
            case "remoteButtonYellowAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(12));
                break;
            case "remoteButtonBlueAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ValueConverter(7));
                break;
            case "remoteButtonBackAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new PrefSetterDispatch(2));
                break;
            case "remoteButtonOkAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ParamSetterFunction(26));
                break;
            case "remoteButtonGuideAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new PrefSetterDispatch(4));
                break;
            case "remoteButtonInfoAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(13));
                break;
            case "remoteButtonMenuAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ValueConverter(18));
                break;
            case "remoteButtonRewindAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(5));
                break;
            case "remoteButtonFastForwardAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(6));
                break;
            case "remoteButtonPlayPauseAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ButtonAction(7));
                break;
            case "remoteButtonStopAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new PrefSetterDispatch(9));
                break;
            case "remoteButtonRecordAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new PrefSetterDispatch(10));
                break;
            case "remoteButtonLongOkAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(1));
                break;
            case "remoteButtonLongPlayPauseAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(15));
                break;
            case "remoteButtonLongMenuAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(14));
                break;
            case "remoteButtonBackspaceAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ButtonAction(10));
                break;
            case "remoteButtonLongBackAction":
                settings.getClass();
                PreferenceValue.apply(selectedIndex, new ClickHandler(18));
                break;

        }

        // Runs after every tap, including taps whose button text matched no case above.
        reloadSettings();
    }

    @Override
    public final void onCreatePreferences(String key) {

        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getPreferenceContext());


        // Maps the button key to its title string; an unknown key gives an empty title instead of
        // failing.
        String title = switch (this.getViewModel().text) {
            case "remoteButtonLeftAction" -> this.getString(R.string.str0367);
            case "remoteButtonRightAction" -> this.getString(R.string.str0379);
            case "remoteButtonPageUpAction" -> this.getString(R.string.str0374);
            case "remoteButtonPageDownAction" -> this.getString(R.string.str0373);
            case "remoteButtonRedAction" -> this.getString(R.string.str0377);
            case "remoteButtonGreenAction" -> this.getString(R.string.str0364);
            case "remoteButtonYellowAction" -> this.getString(R.string.str037e);
            case "remoteButtonBlueAction" -> this.getString(R.string.str0361);
            case "remoteButtonBackAction" -> this.getString(R.string.str035f);
            case "remoteButtonOkAction" -> this.getString(R.string.str0372);
            case "remoteButtonGuideAction" -> this.getString(R.string.str0365);
            case "remoteButtonInfoAction" -> this.getString(R.string.str0366);
            case "remoteButtonMenuAction" -> this.getString(R.string.str0370);
            case "remoteButtonRewindAction" -> this.getString(R.string.str0378);
            case "remoteButtonFastForwardAction" -> this.getString(R.string.str0363);
            case "remoteButtonPlayPauseAction" -> this.getString(R.string.str0375);
            case "remoteButtonStopAction" -> this.getString(R.string.str037a);
            case "remoteButtonRecordAction" -> this.getString(R.string.str0376);
            case "remoteButtonLongOkAction" -> this.getString(R.string.str036c);
            case "remoteButtonLongPlayPauseAction" -> this.getString(R.string.str036d);
            case "remoteButtonLongMenuAction" -> this.getString(R.string.str036b);
            case "remoteButtonBackspaceAction" -> this.getString(R.string.str0360);
            case "remoteButtonLongBackAction" -> this.getString(R.string.str0368);
            default -> "";
        };

        screen.setTitle(title);
        this.setPreferenceScreen(screen);

        // These four action numbers are named so that the same values can be listed below and
        // later removed for the OK and Back buttons.
        final Integer subtitlesLarger = 10;
        final Integer fullscreen = 11;
        final Integer quitVlc = 12;
        final Integer pip = 13;

        // Clears the screen so repeated calls never leave duplicate entries.
        getPreferenceScreen().removeAll();

        // Stays -1 when the text matches no button; then no entry gets the selected icon, and the
        // scroll target "-1" matches no key.
        int selectedIndex = -1;

        switch (this.getViewModel().text) {
            case "remoteButtonLeftAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonLeftAction();
            case "remoteButtonRightAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonRightAction();
            case "remoteButtonPageUpAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonPageUpAction();
            case "remoteButtonPageDownAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonPageDownAction();
            case "remoteButtonRedAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonRedAction();
            case "remoteButtonGreenAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonGreenAction();
            case "remoteButtonYellowAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonYellowAction();
            case "remoteButtonBlueAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonBlueAction();
            case "remoteButtonBackAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonBackAction();
            case "remoteButtonOkAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonOkAction();
            case "remoteButtonGuideAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonGuideAction();
            case "remoteButtonInfoAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonInfoAction();
            case "remoteButtonMenuAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonMenuAction();
            case "remoteButtonRewindAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonRewindAction();
            case "remoteButtonFastForwardAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonFastForwardAction();
            case "remoteButtonPlayPauseAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonPlayPauseAction();
            case "remoteButtonStopAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonStopAction();
            case "remoteButtonRecordAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonRecordAction();
            case "remoteButtonLongOkAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonLongOkAction();
            case "remoteButtonLongPlayPauseAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonLongPlayPauseAction();
            case "remoteButtonLongMenuAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonLongMenuAction();
            case "remoteButtonBackspaceAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonBackspaceAction();
            case "remoteButtonLongBackAction" -> selectedIndex = AppSettings.INSTANCE.getTvGuideRemoteButtonLongBackAction();
        }

        // Holds 30 values, each number from 0 to 29 exactly once. The list order is the on-screen
        // order, not numeric order.
        ArrayList<Integer> actionOptions = ArrayUtils2.toArrayList(new Integer[]{
          0,
          1,
          23,
          2,
          5,
          4,
          15,
          quitVlc,
          pip,
          fullscreen,
          subtitlesLarger,
          14,
          6,
          7,
          8,
          21,
          22,
          18,
          24,
          19,
          9,
          25,
          26,
          27,
          28,
          29,
          17,
          16,
          3,
          20
        });

        // The OK and Back buttons do not offer these actions
        if (NativeBridge.areEqual(this.getViewModel().text, "remoteButtonOkAction") || NativeBridge.areEqual(this.getViewModel().text, "remoteButtonLongOkAction") || NativeBridge.areEqual(this.getViewModel().text, "remoteButtonBackAction") || NativeBridge.areEqual(this.getViewModel().text, "remoteButtonLongBackAction")) {
            // For the four OK and Back keys this leaves 26 entries; removeAll compares Integer
            // values by equals, so the boxed constants match the list entries.
            actionOptions.removeAll(Arrays.asList(new Integer[]{subtitlesLarger, fullscreen, quitVlc, pip}));
        }

        // Unboxes each option so that it can be compared with selectedIndex using ==.
        for (Integer actionOption : actionOptions) {
            int value = actionOption;
            // The key is the number as text, so onPreferenceTapped can parse it back. The title is
            // looked up by number, and the icon shows as selected only for the stored index; for
            // example, a stored 23 marks the entry keyed "23".
            NativeBridge.addPreference(this, String.valueOf(value), GeneralUtils.getLocalizedString(this, value), "", this.getStateIcon(value == selectedIndex), false, 0, 240);
        }

        // Brings the current choice into view using the same string form as the keys.
        this.scrollToPreference(String.valueOf(selectedIndex));
    }

    /**
     * Casts the lazy value on each call; the text it returns selects the button in every switch
     * above.
     */
    public final ParcelableTextValue getViewModel() {
        return (ParcelableTextValue) this.viewModel.getValue();
    }
}
