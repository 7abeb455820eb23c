package unnamed;

import android.os.Bundle;

/**
 * Hosts the step that asks before the remote control buttons go back to their defaults (the remote
 * control settings' "remoteRestoreToDefaults") and adds nothing else.
 */
public final class RestoreDefaultsActivity extends FragmentHostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; a restored instance already holds the fragment.
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new RestoreDefaultsFragment());
        }
    }
}
