package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * CategoryGroupsFragment's lazies: kind 0 its arguments (PlaylistArgs6 under "args"), any other
 * kind its CategoryGroupsViewModel, which SwitchingProvider 9 makes in the fragment's store.
 */
public final class LazyProvider implements ObjectProvider {
    public final CategoryGroupsFragment owner;
    public final int kind;

    public LazyProvider(CategoryGroupsFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object getData() {
        if (this.kind == 0) {
            return (PlaylistArgs6) FeatureFlags.resolve(this.owner);
        }
        return new ViewModelProvider(this.owner, new SwitchingProvider(9, this.owner)).get(CategoryGroupsViewModel.class);
    }
}
