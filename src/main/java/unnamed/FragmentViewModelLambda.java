package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * The view model of the player panel's channel list (ChannelsListFragment.viewModel): its
 * ChannelGroupController, kept in the list's own store and made by the fragment's default factory,
 * which hands it the SavedStateHandle it restores the selected group from. (The guide's channel
 * list gets its controller from the TvGuideFragment above it, ScreenFactory 2; the player panel
 * has no such ancestor.)
 */
public final class FragmentViewModelLambda implements ObjectProvider {
    public final int index;
    public final ChannelsListFragment fragment;

    public FragmentViewModelLambda(ChannelsListFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object getData() {
        return new ViewModelProvider(fragment).get(ChannelGroupController.class);
    }
}
