package unnamed;

import androidx.lifecycle.ViewModel;

public final class DelayedViewModel extends ViewModel {

	public final StreamLoader state;

	public DelayedViewModel(long channelId) {
		ChannelQueries channelQueries = ChannelQueries.INSTANCE;
		StreamLoader stateIn = AndroidScopes.stateIn(ChannelQueries.observeChannels(channelId), this, 5000L);
		this.state = stateIn;
	}
}
