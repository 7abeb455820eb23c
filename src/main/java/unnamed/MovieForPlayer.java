/*
 * Carries everything the player needs to start one movie: the stream URL, the playlist it came
 * from, DRM settings, per-track selections, display mode, audio offset and playback history. It is
 * an immutable value object whose equals, hashCode and toString cover the 21 constructor fields.
 * getResumePositionMs turns the saved position and duration into a resume point or null. The
 * observer field decodes stalkerJson lazily, so the parse cost is paid only if it is read.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.VodItem;

public final class MovieForPlayer {
    public final long id;
    public final Integer xcId;
    public final Long stalkerId;
    public final String stalkerJson;
    public final String stalkerType;
    public final String name;
    public final String url;
    public final long playlistId;
    public final String playlistUrl;
    public final String playlistUserAgent;
    public final String drmScheme;
    public final String drmLicenseUrl;
    public final TrackSelection audioTrackSelection;
    public final TrackSelection videoTrackSelection;
    public final TrackSelection closedCaptionsSelection;
    public final DisplayMode displayMode;
    public final Integer audioOffset;
    public final Boolean isFavorite;
    public final Long lastTurnOnTime;
    public final Long lastPlayedPositionMs;
    public final Long durationMs;
    /**
     * Left out of equals, hashCode and toString, so two equal movies can still hold separate lazy
     * values.
     */
    public final SynchronizedLazyImpl observer;

    /**
     * Stores every argument as given with no checks; any reference argument may be null except
     * displayMode, which hashCode dereferences.
     */
    public MovieForPlayer(long id, Integer xcId, Long stalkerId, String stalkerJson, String stalkerType, String name, String url, long playlistId, String playlistUrl, String playlistUserAgent, String drmScheme, String drmLicenseUrl, TrackSelection audioTrackSelection, TrackSelection videoTrackSelection, TrackSelection closedCaptionsSelection, DisplayMode displayMode, Integer audioOffset, Boolean isFavorite, Long lastTurnOnTime, Long lastPlayedPositionMs, Long durationMs) {
        this.id = id;
        this.xcId = xcId;
        this.stalkerId = stalkerId;
        this.stalkerJson = stalkerJson;
        this.stalkerType = stalkerType;
        this.name = name;
        this.url = url;
        this.playlistId = playlistId;
        this.playlistUrl = playlistUrl;
        this.playlistUserAgent = playlistUserAgent;
        this.drmScheme = drmScheme;
        this.drmLicenseUrl = drmLicenseUrl;
        this.audioTrackSelection = audioTrackSelection;
        this.videoTrackSelection = videoTrackSelection;
        this.closedCaptionsSelection = closedCaptionsSelection;
        this.displayMode = displayMode;
        this.audioOffset = audioOffset;
        this.isFavorite = isFavorite;
        this.lastTurnOnTime = lastTurnOnTime;
        this.lastPlayedPositionMs = lastPlayedPositionMs;
        this.durationMs = durationMs;
        // This is created last, so every field is already assigned when the lazy value reads
        // stalkerJson.
        this.observer = new SynchronizedLazyImpl(this::parseStalkerItem);
    }

    /** The movie's Stalker item, decoded from stalkerJson on the first read of observer. */
    private Object parseStalkerItem() {
        return VodItem.parse(this.stalkerJson);
    }

    public final TrackSelection getAudioTrackSelection() {
        return this.audioTrackSelection;
    }

    public final String getDrmScheme() {
        return this.drmScheme;
    }

    public final String getPlaylistUserAgent() {
        return this.playlistUserAgent;
    }

    public final long getId() {
        return this.id;
    }

    public final Long getStalkerId() {
        return this.stalkerId;
    }

    public final Integer getAudioOffset() {
        return this.audioOffset;
    }

    public final TrackSelection getVideoTrackSelection() {
        return this.videoTrackSelection;
    }

    public final DisplayMode getDisplayMode() {
        return this.displayMode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDrmLicenseUrl() {
        return this.drmLicenseUrl;
    }

    public final TrackSelection getClosedCaptionsSelection() {
        return this.closedCaptionsSelection;
    }

    // Resume only after at least 10 s were watched and at least 5 min remain.
    public final Long getResumePositionMs() {
        Long lastPosition = this.lastPlayedPositionMs;
        if (lastPosition != null) {
            long millis = lastPosition.longValue();
            long duration;
            if (millis >= 10000L) {
                Long durationValue = this.durationMs;
                if (durationValue != null) {
                    duration = durationValue.longValue();
                } else {
                    return null;
                }

                millis = duration - millis;
                // The limit is 5 * 60000 = 300000 ms. For example, a saved position of 20000 with
                // a duration of 400000 leaves 380000 ms and returns 20000, while a duration of
                // 310000 leaves 290000 ms and returns null.
                if (millis >= (long) (5 * '\uea60')) {
                    return this.lastPlayedPositionMs;
                }
            }
        }

        // Also reached when no position is saved or the position is under 10000 ms, and a missing
        // duration returns null above, so an unknown length never resumes.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MovieForPlayer) {
                MovieForPlayer that = (MovieForPlayer) other;
                // Primitive ids and displayMode are compared with != (by reference for
                // displayMode); every other field goes through Equality.areEqual, so two nulls
                // count as equal.
                if (id != that.id || !Equality.areEqual(xcId, that.xcId) || !Equality.areEqual(stalkerId, that.stalkerId) || !Equality.areEqual(stalkerJson, that.stalkerJson) || !Equality.areEqual(stalkerType, that.stalkerType) || !Equality.areEqual(name, that.name) || !Equality.areEqual(url, that.url) || playlistId != that.playlistId || !Equality.areEqual(playlistUrl, that.playlistUrl) || !Equality.areEqual(playlistUserAgent, that.playlistUserAgent) || !Equality.areEqual(drmScheme, that.drmScheme) || !Equality.areEqual(drmLicenseUrl, that.drmLicenseUrl) || !Equality.areEqual(audioTrackSelection, that.audioTrackSelection) || !Equality.areEqual(videoTrackSelection, that.videoTrackSelection) || !Equality.areEqual(closedCaptionsSelection, that.closedCaptionsSelection) || displayMode != that.displayMode || !Equality.areEqual(audioOffset, that.audioOffset) || !Equality.areEqual(isFavorite, that.isFavorite) || !Equality.areEqual(lastTurnOnTime, that.lastTurnOnTime) || !Equality.areEqual(lastPlayedPositionMs, that.lastPlayedPositionMs) || !Equality.areEqual(durationMs, that.durationMs)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the same fields, in the same order, that equals
        // compares, so equal objects hash alike; a null field adds 0.
        int idHash = ((Long) id).hashCode();
        Integer intValue = xcId;
        int result = idHash * 31 + (intValue != null ? intValue.hashCode() : 0);
        result *= 31;
        Long longValue = stalkerId;
        result += longValue != null ? longValue.hashCode() : 0;
        result *= 31;
        String text = stalkerJson;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = stalkerType;
        // name is folded in through Strings.combineHash instead of an inline null check.
        result = Strings.combineHash((result + (text != null ? text.hashCode() : 0)) * 31, 31, name);
        text = url;
        result = (result + (text != null ? text.hashCode() : 0)) * 31 + ((Long) playlistId).hashCode();
        // playlistUrl is handled the same way as name, through Strings.combineHash.
        result = Strings.combineHash(result * 31, 31, playlistUrl);
        text = playlistUserAgent;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = drmScheme;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        text = drmLicenseUrl;
        result += text != null ? text.hashCode() : 0;
        result *= 31;
        TrackSelection selection = audioTrackSelection;
        result += selection != null ? selection.hashCode() : 0;
        result *= 31;
        selection = videoTrackSelection;
        result += selection != null ? selection.hashCode() : 0;
        result *= 31;
        selection = closedCaptionsSelection;
        result += selection != null ? selection.hashCode() : 0;
        // Unlike its neighbours this field has no null guard, so a null displayMode throws here.
        result = result * 31 + displayMode.hashCode();
        result *= 31;
        intValue = audioOffset;
        result += intValue != null ? intValue.hashCode() : 0;
        result *= 31;
        Boolean flag = isFavorite;
        result += flag != null ? flag.hashCode() : 0;
        result *= 31;
        longValue = lastTurnOnTime;
        result += longValue != null ? longValue.hashCode() : 0;
        result *= 31;
        longValue = lastPlayedPositionMs;
        result += longValue != null ? longValue.hashCode() : 0;
        result *= 31;
        longValue = durationMs;
        return result + (longValue != null ? longValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints every field including the full stalkerJson, so the string can be long.
        builder.append("MovieForPlayer(id=").append(id).append(", xcId=").append(xcId).append(", stalkerId=").append(stalkerId).append(", stalkerJson=").append(stalkerJson).append(", stalkerType=").append(stalkerType).append(", name=").append(name).append(", url=").append(url).append(", playlistId=").append(playlistId).append(", playlistUrl=").append(playlistUrl).append(", playlistUserAgent=").append(playlistUserAgent).append(", drmScheme=").append(drmScheme).append(", drmLicenseUrl=").append(drmLicenseUrl).append(", audioTrackSelection=").append(audioTrackSelection).append(", videoTrackSelection=").append(videoTrackSelection).append(", closedCaptionsSelection=").append(closedCaptionsSelection).append(", displayMode=").append(displayMode).append(", audioOffset=").append(audioOffset).append(", isFavorite=").append(isFavorite).append(", lastTurnOnTime=").append(lastTurnOnTime).append(", lastPlayedPositionMs=").append(lastPlayedPositionMs).append(", durationMs=").append(durationMs).append(")");
        return builder.toString();
    }
}
