/*
 * Hosts a SourceNameGuidedFragment, shown through Dispatcher.showFragment only when onCreate
 * receives no saved state, and holds a view model handle as a LazyValue.
 */
package ar.zalvilin.tv.settings.ui.tvguide;

import android.os.Bundle;

import unnamed.Dispatcher;
import unnamed.FragmentHostActivity;
import unnamed.LazyFactory;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.SourceNameGuidedFragment;

public final class TvGuideSourceNameActivity extends FragmentHostActivity {
    /**
     * Built by LazyFactory.create from a LazyInitializer that is given this activity.
     */
    public final LazyValue viewModel = LazyFactory.create(
            3,
            new LazyInitializer(26, this)
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new SourceNameGuidedFragment());
        }
    }
}
