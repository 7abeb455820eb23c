package ar.zalvilin.tv.settings.ui.playlists.wizard;

import android.os.Bundle;

import unnamed.Dispatcher;
import unnamed.FactoryDispatcher;
import unnamed.FragmentHostActivity;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.PlaylistArgs5;
import unnamed.PlaylistSourceStep;

/**
 * Hosts the add-playlist wizard. Its starting intent carries the playlist's Args under
 * "ar.zalvilin.tv.settings.Args" (id 0 and an empty url when a playlist is being added); the steps
 * read them back through getWizardArgs.
 */
public final class PlaylistWizardActivity extends FragmentHostActivity {
    public final LazyValue wizardArgs = LazyFactory.create(
            3,
            new FactoryDispatcher(27, this)
    );

    public final PlaylistArgs5 getWizardArgs() {
        return (PlaylistArgs5) this.wizardArgs.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation, because a recreated activity gets its step back from the
        // fragment manager and another add would duplicate it.
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new PlaylistSourceStep());
        }
    }
}
