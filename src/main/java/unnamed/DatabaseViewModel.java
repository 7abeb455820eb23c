package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

public final class DatabaseViewModel extends ViewModel {

	public final LiveData state;

	public DatabaseViewModel() {
		final TvPlayerDatabase instance = TvPlayerDatabase.INSTANCE.getInstance();
		final DatabaseHandle database = instance.database();
		final SuspendQueryTask suspendQueryTask = new SuspendQueryTask(database, null, 19);
		final ParentalControl createFlow = ChannelSortingSummary.observeTables(database.db, new String[]{"reminders", "channels", "playlists", "channel_tvg_bindings", "tvg_channels"}, suspendQueryTask);
		final AbstractByteSequence flowOn = AndroidScopes.flowOn(createFlow, Lists.IO);
		final long converter = 5000L;
		this.state = AndroidScopes.stateIn(flowOn, this, converter);
	}
}
