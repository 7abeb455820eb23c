/*
 * Runs one of two suspend actions against a ChannelViewModel, chosen by kind2: kind 0 marks a
 * PlaybackInfo as the playing item, and any other kind stores a channel's id and group in the view
 * model's SavedStateHandle. invoke never runs the receiving instance itself. Instead, create
 * builds a fresh ChannelFunction with the same view model and puts the argument in value, and
 * invokeSuspend on that copy reads value back, so value must be set before invokeSuspend runs.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import kotlin.coroutines.Continuation;

public final class ChannelFunction extends BaseItem implements SuspendFunction2 {
    /**
     * Holds the argument captured by create; invokeSuspend casts it to PlaybackInfo for kind 0 and
     * to ChannelState2 for any other kind.
     */
    public Object value;
    public final int kind2;
    public final ChannelViewModel handler;

    public ChannelFunction(int kind, Continuation completion, ChannelViewModel viewModel) {
        super(2, completion);
        this.kind2 = kind;
        this.handler = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind2;
        UnitValue unitValue = UnitValue.INSTANCE;
        ChannelViewModel viewModel = this.handler;
        switch (kind) {
            case 0:
                PlaybackInfo info = (PlaybackInfo) this.value;
                // The resumed result is checked before any side effect, so the selection happens
                // only after this call returns normally.
                ResultChecks.ensureSuccess(obj);
                viewModel.selectPlayingItem(info, false);
                return unitValue;

            default:
                SavedStateHandle savedStateHandle = viewModel.savedState;
                ChannelState2 state = (ChannelState2) this.value;
                ResultChecks.ensureSuccess(obj);
                long channelId = state.channelId;
                ChannelGroupData channelGroup = state.channelGroup;
                // Both fields must be usable. A channelId of 0 or a null group leaves the saved
                // state untouched; for example, id 42 with a group writes both keys, while id 0
                // writes neither.
                if (!(channelId == 0 || channelGroup == null)) {
                    // The id is boxed as a Long because SavedStateHandle stores objects.
                    savedStateHandle.set("channel_id", new Long(channelId));
                    savedStateHandle.set("channel_group", channelGroup);
                    return unitValue;
                }
                return unitValue;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind2;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                PlaybackInfo info = (PlaybackInfo) obj;
                Continuation completion = (Continuation) obj2;
                ((ChannelFunction) create(completion, info)).invokeSuspend(unitValue);
                return unitValue;

            default:
                ChannelState2 state = (ChannelState2) obj;
                Continuation completion2 = (Continuation) obj2;
                ((ChannelFunction) create(completion2, state)).invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public Continuation create(Continuation completion, Object obj){
        int kind = this.kind2;
        ChannelViewModel viewModel = this.handler;
        // Any kind other than 0 becomes 1 in the copy, which takes the same default branches as
        // the original.
        switch (kind) {
            case 0:
                ChannelFunction continuation = new ChannelFunction(0, completion, viewModel);
                continuation.value = obj;
                return continuation;

            default:
                ChannelFunction continuation2 = new ChannelFunction(1, completion, viewModel);
                continuation2.value = obj;
                return continuation2;
        }
    }
}
