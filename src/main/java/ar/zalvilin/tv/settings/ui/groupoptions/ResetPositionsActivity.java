/*
 * Hosts a ResetPositionsFragment, passed to Dispatcher.showFragment when the activity starts
 * without saved state, so recreation does not add it again.
 */
package ar.zalvilin.tv.settings.ui.groupoptions;

import android.os.Bundle;

import unnamed.Dispatcher;
import unnamed.FragmentHostActivity;
import unnamed.ResetPositionsFragment;

public final class ResetPositionsActivity extends FragmentHostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new ResetPositionsFragment());
        }
    }
}
