/*
 * Adapts a fragment refresh to a one-argument callback: whatever the mode, invoking it rebuilds
 * the target fragment's group preferences and returns the unit value.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RefreshTask implements Function1 {
    public final int mode;
    public final GroupVisibilityFragment target;

    public RefreshTask(GroupVisibilityFragment groupVisibilityFragment, int mode) {
        this.mode = mode;
        target = groupVisibilityFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = mode;
        UnitValue result = UnitValue.INSTANCE;
        GroupVisibilityFragment groupVisibilityFragment = target;
        // Mode 0 casts the argument to Playlist and every other mode casts it to List, so an
        // argument of the other type fails with a ClassCastException before the refresh runs.
        switch (i) {
            case 0: {
                Playlist playlist = (Playlist) obj;
                groupVisibilityFragment.populateGroupPreferences();
                return result;
            }
            default: {
                List list = (List) obj;
                groupVisibilityFragment.populateGroupPreferences();
                return result;
            }
        }
    }
}
