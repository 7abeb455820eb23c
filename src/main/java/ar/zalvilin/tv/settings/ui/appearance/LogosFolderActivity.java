/*
 * Hosts a GuidanceStepFragment, handed to Dispatcher.showFragment when the activity starts without
 * saved state.
 */
package ar.zalvilin.tv.settings.ui.appearance;

import android.os.Bundle;

import unnamed.Dispatcher;
import unnamed.FragmentHostActivity;
import unnamed.GuidanceStepFragment;

public final class LogosFolderActivity extends FragmentHostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets a non-null bundle and skips this, so the fragment is added
        // only once.
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new GuidanceStepFragment());
        }
    }
}
