/*
 * Exposes the details of one channel, looked up by its id, as LiveData bound to this view model.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public final class DelayedViewModel extends ViewModel {

	public final LiveData state;

	public DelayedViewModel(long channelId) {
		ChannelQueries channelQueries = ChannelQueries.INSTANCE;
		LiveData stateIn = AndroidScopes.stateIn(channelQueries.observeChannelDetails(channelId), this, 5000L);
		this.state = stateIn;
	}
}
