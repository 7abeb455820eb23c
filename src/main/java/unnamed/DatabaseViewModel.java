/*
 * Builds its state from a reminder query that is rerun whenever any of the five listed tables
 * changes. It moves that flow onto Lists.IO and turns it into LiveData tied to this view model,
 * using the value 5000.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.Flow;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

public final class DatabaseViewModel extends ViewModel {

	public final LiveData state;

	public DatabaseViewModel() {
		final TvPlayerDatabase instance = TvPlayerDatabase.INSTANCE.getInstance();
		final ReminderDao database = instance.reminderDao();
		final SuspendQueryTask suspendQueryTask = new SuspendQueryTask(database, null, 19);
		final Flow createFlow = ChannelSortingSummary.observeTables(database.db, new String[]{"reminders", "channels", "playlists", "channel_tvg_bindings", "tvg_channels"}, suspendQueryTask);
		final Flow flowOn = AndroidScopes.flowOn(createFlow, Lists.IO);
		final long converter = 5000L;
		this.state = AndroidScopes.stateIn(flowOn, this, converter);
	}
}
