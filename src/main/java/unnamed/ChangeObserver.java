package unnamed;

/**
 * The observers of ChannelGroupsFragment's two view model values (0 the playlist row, 1 its
 * groups): either change rebuilds the screen, which reads both.
 */
public final class ChangeObserver implements ResultFunction {
    public final int index;
    public final ChannelGroupsFragment fragment;

    public ChangeObserver(ChannelGroupsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        this.fragment.populateGroupPreferences();
        return UnitValue.INSTANCE;
    }
}
