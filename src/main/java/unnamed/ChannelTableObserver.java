/*
 * ViewModel that turns a channel DAO query into state tied to this ViewModel: the query becomes a
 * flow that re-runs when the listed tables change, and it runs on the background context.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

public final class ChannelTableObserver extends ViewModel {
  public final LiveData programs;
  public ChannelTableObserver(){
    super();
    // The DAO comes from the database's singleton provider, and the table observer watches the
    // DAO's own database.
    var channelDao = TvPlayerDatabase.provider.getInstance().channelDao();
    // Re-runs the query whenever one of these tables changes.
    this.programs = AndroidScopes.stateIn(AndroidScopes.flowOn(ChannelSortingSummary.observeTables(
        channelDao.database,
        new String[]{
            "my_programs",
            "channels",
            "playlists",
            "channel_tvg_bindings",
            "tvg_channels"
        },
        new SuspendQueryTask(
            channelDao,
            null,
            14
        )
    ), Lists.backgroundContext), this, 5000L);
  }
}
