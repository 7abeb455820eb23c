package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The two lazy values of GroupsFragment: index 0 its arguments (the PlaylistArgs2 that
 * ChannelGroupsFragment puts under "args" when it opens the reorder screen), any other index its
 * GroupsViewModel, kept in the fragment's store and made for the playlist of those arguments.
 */
public final class ViewModelProducer implements ObjectProvider {
    public final int index;
    public final GroupsFragment owner;

    public ViewModelProducer(GroupsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        final PlaylistArgs2 args = (PlaylistArgs2) owner.requireArguments().getParcelable("args");
        if (index == 0) {
            return args;
        }
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new GroupsViewModel(args.playlistId);
            }
        };
        return new ViewModelProvider(owner, factory).get(GroupsViewModel.class);
    }
}
