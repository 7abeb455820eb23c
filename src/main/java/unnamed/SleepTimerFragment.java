/*
 * Lists fixed skip-step durations for one of four settings and stores the row tapped. The mode in
 * the SleepModeState read through viewModelLazy selects, in three parallel switches, the screen
 * title, the setting whose value is marked and the setter a tap goes through; unknown modes stop
 * at ErrorHandler.onUnexpectedState.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class SleepTimerFragment extends BasePreferenceFragment {
    public final LazyValue viewModelLazy;

    /**
     * The choice screen of one skip step (the playback settings' rows): mode 1 the time bar's
     * backward step, 2 its forward step, 3 the RW button's, 4 the FF button's, handed to the screen
     * as its SleepModeState argument.
     */
    public static SleepTimerFragment stepFor(int mode) {
        SleepTimerFragment fragment = new SleepTimerFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable("args", new SleepModeState(mode));
        fragment.setArguments(args);
        return fragment;
    }

    public SleepTimerFragment() {
        this.viewModelLazy = LazyFactory.create(3, new LazyInitializer(20, this));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = this.getPreferenceManager().createPreferenceScreen(this.getPreferenceContext());
        LazyValue vmDelegate = this.viewModelLazy;
        String title;
        // An unexpected mode returns before any screen is set.
        switch (StringFormatter.toIndex(((SleepModeState) vmDelegate.getValue()).mode)) {
            case 0:
                title = this.getString(R.string.str03b7);
                break;
            case 1:
                title = this.getString(R.string.str03b8);
                break;
            case 2:
                title = this.getString(R.string.str03b6);
                break;
            case 3:
                title = this.getString(R.string.str03b5);
                break;
            default:
                ErrorHandler.onUnexpectedState();
                return;
        }
        screen.setTitle(title);
        this.setPreferenceScreen(screen);
        // Clears the newly set screen so it holds only the rows added below.
        this.getPreferenceScreen().removeAll();
        int current;
        switch (StringFormatter.toIndex(((SleepModeState) vmDelegate.getValue()).mode)) {
            case 0:
                current = AppSettings.INSTANCE.getSkipStepForTimeBarBackward();
                break;
            case 1:
                current = AppSettings.INSTANCE.getSkipStepForTimeBarForward();
                break;
            case 2:
                current = AppSettings.INSTANCE.getSkipStepForRwButton();
                break;
            case 3:
                current = AppSettings.INSTANCE.getSkipStepForFfButton();
                break;
            default:
                ErrorHandler.onUnexpectedState();
                return;
        }
        // Eighteen ascending choices; each row's key is the number as text, which
        // onPreferenceTapped parses back into the int to store.
        Integer[] options = new Integer[]{5, 10, 15, 20, 25, 30, 40, 50, 60, 120, 180, 240, 300, 360, 420, 480, 540, 600};
        for (Integer optionInt : options) {
            int value = optionInt.intValue();
            // Only the row equal to the stored value gets getStateIcon(true); a stored value
            // outside the list marks no row.
            NativeBridge.addPreference(this, String.valueOf(value), DelayUtils.formatDuration(this, value), null, this.getStateIcon(value == current), false, 0, 244);
        }
        this.scrollToPreference(String.valueOf(current));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Keys come only from the loop in onCreatePreferences, so they parse as ints; a
        // non-numeric key would throw NumberFormatException.
        int prefKey = Integer.parseInt(preference.getKey());
        LazyValue vmDelegate = this.viewModelLazy;
        // Case order matches the two switches in onCreatePreferences, so each mode writes through
        // its own PrefSetterDispatch code.
        switch (StringFormatter.toIndex(((SleepModeState) vmDelegate.getValue()).mode)) {
            case 0:
                BooleanUtils.apply(prefKey, new PrefSetterDispatch(17));
                break;
            case 1:
                BooleanUtils.apply(prefKey, new PrefSetterDispatch(14));
                break;
            case 2:
                BooleanUtils.apply(prefKey, new PrefSetterDispatch(29));
                break;
            case 3:
                BooleanUtils.apply(prefKey, new PrefSetterDispatch(25));
                break;
            default:
                ErrorHandler.onUnexpectedState();
                return;
        }
        // Reached only after a case matched; an unexpected mode returns without reloading.
        this.reloadSettings();
    }
}
