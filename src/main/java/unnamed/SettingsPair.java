package unnamed;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.ConstraintsState;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Immutable pair of a data source and an attribute, each set once in the constructor.
 */
public final class SettingsPair implements ConstraintListener {
    public final PagedDataSource first;
    public final ProducerScope second;

    public SettingsPair(PagedDataSource first, ProducerScope second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The tracked value changed (WorkManager's constraint controller listener): the flow gets
     * "not met" with the controller's reason while the value holds the work back, else "met".
     */
    @Override
    public void onConstraintChanged(Object value) {
        ConstraintsState state = first.accepts(value)
                ? new ConstraintsState.ConstraintsNotMet(first.getSize())
                : ConstraintsState.ConstraintsMet.INSTANCE;
        ConstraintTrackBlock.offer(second, state);
    }
}
