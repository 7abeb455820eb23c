package ar.zalvilin.tv.settings.ui.commons;

import android.os.Bundle;

import unnamed.Dispatcher;
import unnamed.FragmentHostActivity;
import unnamed.ResetWatchTimeFragment;

/**
 * Hosts the reset watch time step (the channel settings' "resetWatchTime") and adds nothing else.
 */
public final class ResetWatchTimeActivity extends FragmentHostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; a restored instance already holds the fragment.
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new ResetWatchTimeFragment());
        }
    }
}
