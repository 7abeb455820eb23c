package unnamed;

/**
 * A row of recordings: what is (or is to be) recorded from startSeconds to stopSeconds into
 * filePath, from which channel and programme, under which name, with its repeat rules (JSON; the
 * repeats point back through parentId), how far it was played, its status, and the tracks and
 * display mode last chosen for it.
 */
public final class Recording {
    public final long id;
    public final Long parentId;
    public final long startSeconds;
    public final long stopSeconds;
    public final String filePath;
    public final Long channelId;
    public final String originalChannelName;
    public final Long programStartSeconds;
    public final Long programStopSeconds;
    public final String programTitle;
    public final String programDesc;
    public final String customRecordingName;
    public final String repeatRules;
    public final long lastPlayedPositionMs;
    public final RecordingStatus status;
    public final TrackSelection audioTrackSelection;
    public final TrackSelection videoTrackSelection;
    public final TrackSelection closedCaptionsSelection;
    public final DisplayMode displayMode;
    public final Integer audioOffset;

    public Recording(long id, Long parentId, long startSeconds, long stopSeconds, String filePath, Long channelId,
                     String originalChannelName, Long programStartSeconds, Long programStopSeconds,
                     String programTitle, String programDesc, String customRecordingName, String repeatRules,
                     long lastPlayedPositionMs, RecordingStatus status, TrackSelection audioTrackSelection,
                     TrackSelection videoTrackSelection, TrackSelection closedCaptionsSelection,
                     DisplayMode displayMode, Integer audioOffset) {
        this.id = id;
        this.parentId = parentId;
        this.startSeconds = startSeconds;
        this.stopSeconds = stopSeconds;
        this.filePath = filePath;
        this.channelId = channelId;
        this.originalChannelName = originalChannelName;
        this.programStartSeconds = programStartSeconds;
        this.programStopSeconds = programStopSeconds;
        this.programTitle = programTitle;
        this.programDesc = programDesc;
        this.customRecordingName = customRecordingName;
        this.repeatRules = repeatRules;
        this.lastPlayedPositionMs = lastPlayedPositionMs;
        this.status = status;
        this.audioTrackSelection = audioTrackSelection;
        this.videoTrackSelection = videoTrackSelection;
        this.closedCaptionsSelection = closedCaptionsSelection;
        this.displayMode = displayMode;
        this.audioOffset = audioOffset;
    }

    /** This recording under the id the database gave it on insert. */
    public final Recording copy(long id) {
        return new Recording(id, parentId, startSeconds, stopSeconds, filePath, channelId, originalChannelName,
                programStartSeconds, programStopSeconds, programTitle, programDesc, customRecordingName, repeatRules,
                lastPlayedPositionMs, status, audioTrackSelection, videoTrackSelection, closedCaptionsSelection,
                displayMode, audioOffset);
    }
}
