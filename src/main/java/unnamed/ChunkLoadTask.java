/*
 * ViewModel that publishes the selected programme and channel and starts channel load coroutines.
 * maybeStartLoad sets a ProgramData in loadState unless it repeats the current one. startLoading
 * keeps the last start position and channel id in two fields and returns early for a repeated
 * request. Otherwise it cancels the previous loadJob, launches a ChannelTurnOnUpdate coroutine in
 * the ViewModel's scope and keeps the new Job in loadJob.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ChunkLoadTask extends ViewModel {
    /**
     * Start position of the last launched load; null until startLoading first gets past its repeat
     * check.
     */
    public Long lastStartPositionUs;
    public final ValueHolder loadState;
    /**
     * Despite its name, startLoading stores the channel id here, and the repeat check compares it
     * with the channel's id.
     */
    public Long lastEndPositionUs;
    /**
     * Job from the most recent accepted startLoading call; replaced on each accepted call.
     */
    public kotlinx.coroutines.Job loadJob;

    public ChunkLoadTask() {
        this.loadState = new ValueHolder();
    }

    /**
     * Publishes a new ProgramData unless it would repeat the loaded one. A repeat means the same
     * channel id, the same programme id, and an item that is null or has a non-zero id (a filler
     * slot, id 0, is always published again). A user action always republishes.
     */
    public final void maybeStartLoad(ContentItem oldItem, ChannelForTvGuide channel, boolean byUserAction) {
        Completer completer = this.loadState;
        // With no value yet, the new ProgramData is always published.
        if (completer.getValue() != null) {
            ProgramData loadInfo = (ProgramData) completer.getValue();
            ChannelForTvGuide loadedChannel;
            Long channelId;
            if (loadInfo != null && (loadedChannel = loadInfo.channel) != null) {
                channelId = loadedChannel.id;
            } else {
                channelId = null;
            }
            if (NativeBridge.areEqual(channelId, channel != null ? Long.valueOf(channel.id) : null)) {
                ProgramData loadInfo2 = (ProgramData) completer.getValue();
                ContentItem loadedItem;
                Long positionUs;
                if (loadInfo2 != null && (loadedItem = loadInfo2.program) != null) {
                    positionUs = loadedItem.id;
                } else {
                    positionUs = null;
                }
                if (NativeBridge.areEqual(positionUs, oldItem != null ? Long.valueOf(oldItem.id) : null)
                        && (oldItem == null || oldItem.id != 0L) && !byUserAction) {
                    return;
                }
            }
        }
        completer.setValue(new ProgramData(oldItem, channel));
    }

    public final void startLoading(long startPositionUs, ChannelForTvGuide channel, long endPositionUs, long positionUs, boolean byUserAction) {
        long channelId = channel.id;

        Long lastStartPositionUs = this.lastStartPositionUs;
        // A call is skipped only if its start equals the last one and is neither 0 nor -1, the
        // channel id matches, and it is not a user action. For example, start 5000 on channel 7
        // twice launches once, but start 0 relaunches every time.
        if (lastStartPositionUs != null
                && lastStartPositionUs.longValue() == startPositionUs
                && startPositionUs != 0 && startPositionUs != -1) {
            Long lastEndPositionUs = this.lastEndPositionUs;
            if (lastEndPositionUs != null && lastEndPositionUs.longValue() == channelId && !byUserAction) {
                return;
            }
        }

        // Recorded before launching, so the next call compares against this request.
        this.lastStartPositionUs = startPositionUs;
        this.lastEndPositionUs = channelId;

        kotlinx.coroutines.Job job = this.loadJob;
        if (job != null) {
            // The previous job is cancelled before the new one is launched in its place.
            job.cancel(null);
        }

        this.loadJob = CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(this), null, 0, new ChannelTurnOnUpdate(startPositionUs, endPositionUs, positionUs, channel, this, null), 3);
    }
}
