package unnamed;

/**
 * CategoryGroupsFragment's observer of its two model values (kind 0 the playlist, 1 its movie
 * categories): either one rebuilds the screen, as ChangeObserver does for the channel groups.
 */
public final class StateObserver implements ResultFunction {
    public final CategoryGroupsFragment fragment;
    public final int kind;

    public StateObserver(CategoryGroupsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.fragment.populateGroups();
        return UnitValue.INSTANCE;
    }
}
