package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * The storage permission's answer to the logos settings (kind 0): whatever it is, the "grant
 * storage permission" row is shown again as the permission now stands.
 */
public final class LoaderListener implements ActivityResultCallback {
    public final int kind;
    public final AppearanceSettingsFragment2 screen;

    public LoaderListener(int kind, AppearanceSettingsFragment2 screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onActivityResult(Object result) {
        screen.updateStoragePermissionPref();
    }
}
