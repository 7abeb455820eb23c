/*
 * Keeps a fixed handler and two volatile slots, callbacks and state, which each constructor fills
 * differently. The third constructor sets only the handler and leaves both slots null.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

public final class ChannelState {
    public volatile Object callbacks;
    public final Object handler;
    public volatile Object state;

    public ChannelState(Looper looper, ChannelCallbacks channelCallbacks, String str) {
        this.handler = new ImmediateExecutor(looper);
        this.callbacks = channelCallbacks;
        // A null name stops construction here, before the state holder is built.
        Preconditions.checkNotNull(str);
        this.state = new ChannelStateHolder(channelCallbacks, str);
    }

    public ChannelState(ChannelSource channelSource) {
        CrashlyticsLogger crashlyticsLogger = new CrashlyticsLogger();
        AlphaHelper alphaHelper = new AlphaHelper(13);
        this.handler = new ArrayList();
        this.state = crashlyticsLogger;
        this.callbacks = alphaHelper;
        // This object is passed to the channel source only after all three fields are set.
        channelSource.register(new ChannelListener(this));
    }

    public ChannelState(HandlerExecutor handlerExecutor) {
        this.handler = handlerExecutor;
    }
}
