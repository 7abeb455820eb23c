package ar.zalvilin.tv.tvguide.ui;

import android.os.Bundle;

import unnamed.ChannelSelectionArgs;
import unnamed.CopyOrMoveGroupsFragment;
import unnamed.Dispatcher;
import unnamed.FeatureFlags;
import unnamed.FragmentHostActivity;
import unnamed.LazyValue;

/**
 * Hosts the step that copies or moves the selected channels to other groups. The selection comes
 * in the intent under "ar.zalvilin.tv.tvguide.Args" (the TV guide's form of the modules'
 * "ar.zalvilin.tv.<module>.Args" key) and is read once, when the step first asks for it.
 */
public final class CopyChannelsActivity extends FragmentHostActivity {
    public static final String ARGS_KEY = "ar.zalvilin.tv.tvguide.Args";

    public final LazyValue selectionArgs = FeatureFlags.lazy(
            () -> (ChannelSelectionArgs) getIntent().getParcelableExtra(ARGS_KEY));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreation the fragment manager restores the step.
        if (savedInstanceState == null) {
            Dispatcher.showFragment(this, new CopyOrMoveGroupsFragment());
        }
    }
}
