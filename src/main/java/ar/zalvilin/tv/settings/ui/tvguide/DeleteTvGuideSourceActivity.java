/*
 * Hosts a DeleteTvGuideSourceFragment, passed to Dispatcher.showFragment only on a fresh start, so
 * a recreated activity does not add it again.
 */
package ar.zalvilin.tv.settings.ui.tvguide;

import android.os.Bundle;

import unnamed.DeleteTvGuideSourceFragment;
import unnamed.Dispatcher;
import unnamed.FragmentHostActivity;

public final class DeleteTvGuideSourceActivity extends FragmentHostActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new DeleteTvGuideSourceFragment());
        }
    }
}
