package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to one of SettingsFragment3's three launchers (index 0 to 2): the screen's bodies are
 * native, so the answer only has the screen's preferences built again, as they now stand.
 */
public final class ItemBinder implements ActivityResultCallback {
    public final SettingsFragment3 screen;
    public final int index;

    public ItemBinder(SettingsFragment3 screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onActivityResult(Object result) {
        screen.reloadSettings();
    }
}
