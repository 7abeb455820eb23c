/*
 * Builds its state lazily through LazyFactory from a ProviderHolder2 bound to this instance, and
 * openHome navigates using six fields of that state.
 */
package unnamed;

public final class StateViewModel extends SettingsFragmentBase {
    public final LazyValue stateDelegate;

    public StateViewModel() {
        final ProviderHolder2 holderFactory = new ProviderHolder2(21, this);
        boolean unsafe = FeatureFlags.enabled;
        this.stateDelegate = LazyFactory.create(3, holderFactory);
    }

    /** The panel opens on the recording editor (ScheduleEditFragment) for its arguments. */
    @Override
    public void openHome() {
        // getState() is called once per field, and each call reads stateDelegate's value again.
        navigateTo(RecordingsSettingsFragment2.scheduleEditor(this.getState().first, this.getState().second, this.getState().third, this.getState().fourth, this.getState().fifth, this.getState().sixth));
    }

    public ParcelableOptionalPair getState() {
        return (ParcelableOptionalPair) this.stateDelegate.getValue();
    }
}
