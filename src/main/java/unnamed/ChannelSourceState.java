/*
 * Saved state for a suspending call on EncoderContext: the fields hold the call's values between
 * suspensions, and invokeSuspend resumes that call with this object.
 */
package unnamed;

import ar.zalvilin.core.data.network.xtreamcodes.UserAndServerInfo;

public final class ChannelSourceState extends ContinuationBase {
    public String categoryId;
    public ContentCategory resultHandler;
    public Object payload;
    public String errorMessage;
    public ResultHolder2 channelList;
    public ResultHolder2 epgList;
    public ResultHolder2 searchList;
    public ResultHolder2 liveList;
    public ResultHolder2 seriesList;
    public ResultHolder2 movieList;
    public ResultHolder2 favoritesList;
    public UserAndServerInfo userInfo;
    public long lastUpdated;
    public boolean loading;

    public final EncoderContext owner;
    public int flags;
    public boolean cancelled;
    public XtreamCodesApi retryPolicy;
    public RequestHandler requestHandler;

    public ChannelSourceState(EncoderContext channelSource, ContinuationBase commands) {
        super(commands);
        owner = channelSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the value the call resumed with.
        payload = result;
        // Sets only the sign bit of flags, leaving the lower bits as they were.
        flags |= Integer.MIN_VALUE;
        // Re-enters the owner's call with zero, null and false arguments; passing this as the last
        // argument hands it the saved state.
        return owner.invokeSuspend(0L, null, false, false, null, this);
    }
}
