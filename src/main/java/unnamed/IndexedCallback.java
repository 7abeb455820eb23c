/*
 * Serves as a one-argument callback for a GroupSettingsFragment, with index choosing the branch.
 * Index 0 stores the argument as groupInfo before refreshing. Any other index only refreshes, and
 * both branches return UnitValue.INSTANCE.
 */
package unnamed;

public final class IndexedCallback implements ResultFunction {

    public final int index;
    public final GroupSettingsFragment target;

    public IndexedCallback(GroupSettingsFragment groupSettingsFragment, int i) {
        this.index = i;
        this.target = groupSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                GroupSettingsFragment groupSettingsFragment = this.target;
                groupSettingsFragment.groupInfo = (ResultValue) obj;
                groupSettingsFragment.updatePreferences();
                return UnitValue.INSTANCE;
            default:
                // The cast throws ClassCastException if obj is not a DefaultHolder, even though
                // the value goes unused.
                DefaultHolder event = (DefaultHolder) obj;
                GroupSettingsFragment groupSettingsFragment2 = this.target;
                groupSettingsFragment2.updatePreferences();
                return UnitValue.INSTANCE;
        }
    }
}
