/*
 * Immutable value object for one series: its ids, playlist URL and user agent, track selections,
 * display mode and other per-series values. equals, hashCode and toString cover all fourteen
 * fields in constructor order. Nullable references are compared with Equality.areEqual and hashed
 * as 0 when null, while the two longs and displayMode use ==. hashCode needs displayMode to be
 * non-null, although the constructor accepts null.
 */
package unnamed;

public final class SeriesForPlayer {
    public final TrackSelection audioTrackSelection;
    public final Integer audioOffset;
    public final TrackSelection closedCaptionsSelection;
    public final DisplayMode displayMode;
    public final Boolean isFavorite;
    /**
     * id and playlistId are primitives, so unlike the boxed stalkerId and lastTurnOnTime they are
     * never null and compare with ==.
     */
    public final long id;
    public final String playlistUrl;
    public final String playlistUserAgent;
    public final String stalkerType;
    public final TrackSelection videoTrackSelection;
    public final Integer lastEpisodeXcId;
    public final long playlistId;
    public final Long lastTurnOnTime;
    public final Long stalkerId;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public SeriesForPlayer(long id, Long stalkerId, String stalkerType, long playlistId,
                           String playlistUrl, String playlistUserAgent,
                           TrackSelection audioTrackSelection,
                           TrackSelection videoTrackSelection,
                           TrackSelection closedCaptionsSelection,
                           DisplayMode displayMode, Integer audioOffset,
                           Boolean isFavorite, Long lastTurnOnTime,
                           Integer lastEpisodeXcId) {
        this.id = id;
        this.stalkerId = stalkerId;
        this.stalkerType = stalkerType;
        this.playlistId = playlistId;
        this.playlistUrl = playlistUrl;
        this.playlistUserAgent = playlistUserAgent;
        this.audioTrackSelection = audioTrackSelection;
        this.videoTrackSelection = videoTrackSelection;
        this.closedCaptionsSelection = closedCaptionsSelection;
        this.displayMode = displayMode;
        this.audioOffset = audioOffset;
        this.isFavorite = isFavorite;
        this.lastTurnOnTime = lastTurnOnTime;
        this.lastEpisodeXcId = lastEpisodeXcId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesForPlayer)) return false;
        SeriesForPlayer that = (SeriesForPlayer) other;
        // displayMode is compared by identity with ==, not through equals.
        return this.id == that.id &&
                Equality.areEqual(this.stalkerId, that.stalkerId) &&
                Equality.areEqual(this.stalkerType, that.stalkerType) &&
                this.playlistId == that.playlistId &&
                Equality.areEqual(this.playlistUrl, that.playlistUrl) &&
                Equality.areEqual(this.playlistUserAgent, that.playlistUserAgent) &&
                Equality.areEqual(this.audioTrackSelection, that.audioTrackSelection) &&
                Equality.areEqual(this.videoTrackSelection, that.videoTrackSelection) &&
                Equality.areEqual(this.closedCaptionsSelection, that.closedCaptionsSelection) &&
                this.displayMode == that.displayMode &&
                Equality.areEqual(this.audioOffset, that.audioOffset) &&
                Equality.areEqual(this.isFavorite, that.isFavorite) &&
                Equality.areEqual(this.lastTurnOnTime, that.lastTurnOnTime) &&
                Equality.areEqual(this.lastEpisodeXcId, that.lastEpisodeXcId);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, or 0 for null; with id 1 and
        // null stalkerId and stalkerType the value is 961 before playlistId is mixed in.
        int hash = Long.hashCode(this.id);
        hash = hash * 31 + (this.stalkerId == null ? 0 : this.stalkerId.hashCode());
        hash = hash * 31 + (this.stalkerType == null ? 0 : this.stalkerType.hashCode());
        hash = hash * 31 + Long.hashCode(this.playlistId);
        // playlistUrl goes through Strings.combineHash with the running hash already times 31, and
        // the user agent's hash is added to that result without another multiply.
        hash = Strings.combineHash(hash * 31, 31, this.playlistUrl);
        hash = hash + (this.playlistUserAgent == null ? 0 : this.playlistUserAgent.hashCode());
        hash = hash * 31 + (this.audioTrackSelection == null ? 0 : this.audioTrackSelection.hashCode());
        hash = hash * 31 + (this.videoTrackSelection == null ? 0 : this.videoTrackSelection.hashCode());
        hash = hash * 31 + (this.closedCaptionsSelection == null ? 0 : this.closedCaptionsSelection.hashCode());
        // There is no null check here, so a null displayMode throws NullPointerException.
        hash = hash * 31 + this.displayMode.hashCode();
        hash = hash * 31 + (this.audioOffset == null ? 0 : this.audioOffset.hashCode());
        hash = hash * 31 + (this.isFavorite == null ? 0 : this.isFavorite.hashCode());
        hash = hash * 31 + (this.lastTurnOnTime == null ? 0 : this.lastTurnOnTime.hashCode());
        hash = hash * 31 + (this.lastEpisodeXcId == null ? 0 : this.lastEpisodeXcId.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Produces SeriesForPlayer(id=..., stalkerId=..., ...) listing every field in constructor
        // order; StringBuilder prints null references as null.
        StringBuilder sb = new StringBuilder("SeriesForPlayer(id=");
        sb.append(id);
        sb.append(", stalkerId=");
        sb.append(stalkerId);
        sb.append(", stalkerType=");
        sb.append(stalkerType);
        sb.append(", playlistId=");
        StringFormatter.appendPair(sb, playlistId, ", playlistUrl=", playlistUrl);
        sb.append(", playlistUserAgent=");
        sb.append(playlistUserAgent);
        sb.append(", audioTrackSelection=");
        sb.append(audioTrackSelection);
        sb.append(", videoTrackSelection=");
        sb.append(videoTrackSelection);
        sb.append(", closedCaptionsSelection=");
        sb.append(closedCaptionsSelection);
        sb.append(", displayMode=");
        sb.append(displayMode);
        sb.append(", audioOffset=");
        sb.append(audioOffset);
        sb.append(", isFavorite=");
        sb.append(isFavorite);
        sb.append(", lastTurnOnTime=");
        sb.append(lastTurnOnTime);
        sb.append(", lastEpisodeXcId=");
        sb.append(lastEpisodeXcId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Getters exist for eight fields only; the other six are read through their public final
     * fields.
     */
    public long getId() { return id; }
    public TrackSelection getAudioTrackSelection() { return audioTrackSelection; }
    public TrackSelection getVideoTrackSelection() { return videoTrackSelection; }
    public TrackSelection getClosedCaptionsSelection() { return closedCaptionsSelection; }
    public Integer getAudioOffset() { return audioOffset; }
    public DisplayMode getDisplayMode() { return displayMode; }
    public Long getStalkerId() { return stalkerId; }
    public String getPlaylistUserAgent() { return playlistUserAgent; }
}
