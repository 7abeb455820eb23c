/*
 * Hosts a NativeBridgeFragment, shown through Dispatcher.showFragment only when onCreate receives
 * no saved state, and holds a view model handle as a LazyValue.
 */
package ar.zalvilin.tv.settings.ui.playlists;

import android.os.Bundle;

import unnamed.Dispatcher;
import unnamed.FactoryDispatcher;
import unnamed.FragmentHostActivity;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.NativeBridgeFragment;

public final class PlaylistNameActivity extends FragmentHostActivity {
    /**
     * Built by LazyFactory.create from a FactoryDispatcher that is given this activity.
     */
    public final LazyValue viewModel = LazyFactory.create(
            3,
            new FactoryDispatcher(24, this)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new NativeBridgeFragment());
        }
    }
}
