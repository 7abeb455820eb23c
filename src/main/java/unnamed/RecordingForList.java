/*
 * Holds one recording row for a list: the raw query columns, plus values the constructor derives
 * from them, namely a display channel name, a ChannelDataSource for the channel and deferred
 * repeat rules. The repeat rules are parsed from repeatRulesJson through the Moshi adapter only
 * when first read. They feed computeRepeatTime, whose result formatTitleWithTime appends as a date
 * and time to the custom name. The time checks compare the wall clock in whole seconds with
 * startSeconds and stopSeconds. equals compares the fifteen constructor values and ignores the
 * derived fields.
 */
package unnamed;

import ar.zalvilin.core.data.database.entities.RecordingRepeatRules;

public final class RecordingForList {
    public final long recordingId;
    public final long startSeconds;
    public final long stopSeconds;
    public final Long channelId;
    public final String channelName;
    public final String customChannelName;
    public final String originalChannelName;
    public final Integer channelLogoFromPlaylistLength;
    public final Integer channelLogoFromTvgLength;
    public final LogosPriority channelLogosPriority;
    public final Long tvgChannelId;
    public final String programTitle;
    public final String customRecordingName;
    public final String repeatRulesJson;
    public final RecordingStatus status;
    /**
     * Channel name to display: the result of ParsingUtils.stripIgnoredPrefixes on channelName, or
     * originalChannelName when channelName is null or that call returns null.
     */
    public final String effectiveChannelName;
    /**
     * Null when the row has no channelName; otherwise built from the channel columns.
     */
    public final ChannelDataSource channelInfo;
    /**
     * Wraps readRepeatRules, so JSON parsing is deferred until getValue() is first called.
     */
    public final SynchronizedLazyImpl repeatRules;

    public RecordingForList(long recordingId, long startSeconds, long stopSeconds, Long channelId,
            String channelName, String customChannelName, String originalChannelName,
            Integer channelLogoFromPlaylistLength, Integer channelLogoFromTvgLength,
            LogosPriority logosPriority, Long tvgChannelId, String programTitle,
            String customRecordingName, String repeatRulesJson, RecordingStatus recordingStatus) {
        this.recordingId = recordingId;
        this.startSeconds = startSeconds;
        this.stopSeconds = stopSeconds;
        this.channelId = channelId;
        this.channelName = channelName;
        this.customChannelName = customChannelName;
        this.originalChannelName = originalChannelName;
        this.channelLogoFromPlaylistLength = channelLogoFromPlaylistLength;
        this.channelLogoFromTvgLength = channelLogoFromTvgLength;
        this.channelLogosPriority = logosPriority;
        this.tvgChannelId = tvgChannelId;
        this.programTitle = programTitle;
        this.customRecordingName = customRecordingName;
        this.repeatRulesJson = repeatRulesJson;
        this.status = recordingStatus;
        // Stripping is skipped for a null channelName, which sends the display name straight to
        // originalChannelName.
        String strippedName = channelName != null
                ? ParsingUtils.stripIgnoredPrefixes(channelName, customChannelName) : null;
        this.effectiveChannelName = strippedName != null ? strippedName : originalChannelName;
        // channelId is unboxed with longValue() whenever channelName is non-null, so a row that
        // has a channel name must also carry a channel id or this throws NullPointerException.
        this.channelInfo = channelName != null
                ? new ChannelDataSource(channelId.longValue(), channelName,
                        channelLogoFromPlaylistLength, channelLogoFromTvgLength, logosPriority,
                        tvgChannelId)
                : null;
        // The method reference is stored, not invoked, so rows whose repeat time is never asked
        // for never parse their JSON.
        this.repeatRules = new SynchronizedLazyImpl(this::readRepeatRules);
    }

    /**
     * The repeat rules read from repeatRulesJson (the body of LazyInitializer index 5). A null
     * JSON string and one that fails to parse both give null.
     */
    public final RecordingRepeatRules readRepeatRules() {
        String json = this.repeatRulesJson;
        if (json != null) {
            try {
                return (RecordingRepeatRules) TelemetryUpdateInstall.moshi()
                        .adapter(RecordingRepeatRules.class).fromJson(json);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Rebuilds a row. customRecordingName always comes from the argument, so passing null clears
     * it. Mask bit 2 selects the passed startSeconds and bit 4 the passed stopSeconds; a clear bit
     * keeps the source value. Example: mask 4 with startSeconds 100 and stopSeconds 200 keeps the
     * source start and uses stop 200. The recording id and all other columns come from the source,
     * and the constructor recomputes the derived fields.
     */
    public static RecordingForList copy(RecordingForList recordingForList, long startSeconds,
            long stopSeconds, String customRecordingName, int mask) {
        long recordingId = recordingForList.recordingId;
        if (!((mask & 2) != 0)) {
            startSeconds = recordingForList.startSeconds;
        }
        long newStartSeconds = startSeconds;
        if (!((mask & 4) != 0)) {
            stopSeconds = recordingForList.stopSeconds;
        }
        return new RecordingForList(recordingId, newStartSeconds, stopSeconds,
                recordingForList.channelId,
                recordingForList.channelName, recordingForList.customChannelName,
                recordingForList.originalChannelName,
                recordingForList.channelLogoFromPlaylistLength,
                recordingForList.channelLogoFromTvgLength, recordingForList.channelLogosPriority,
                recordingForList.tvgChannelId, recordingForList.programTitle, customRecordingName,
                recordingForList.repeatRulesJson, recordingForList.status);
    }

    public final String getEffectiveChannelName() {
        return this.effectiveChannelName;
    }

    /**
     * Returns null when there is no custom name, and the bare name when no repeat time resolves.
     * Otherwise it returns the name, a space, the date, a space and the time of day, all built
     * from computeRepeatTime's seconds scaled to milliseconds (a repeat time of 60 becomes 60000).
     */
    public final String formatTitleWithTime() {
        String title = this.customRecordingName;
        if (title == null) {
            return null;
        }
        Long repeatTime = computeRepeatTime();
        Long repeatMillis = repeatTime != null ? Long.valueOf(repeatTime.longValue() * 1000) : null;
        if (repeatMillis == null) {
            return title;
        }
        return title + " " + DisplayUtils.formatDateTime(repeatMillis.longValue()) + " " + DisplayUtils.formatTimeOfDay(repeatMillis.longValue(), false, true);
    }

    public final ChannelDataSource getChannelInfo() {
        return this.channelInfo;
    }

    /**
     * The first call here triggers repeat-rule parsing. The rules, which may be null, go with this
     * row's start and stop seconds and false to LazyFactory.resolveNextStart. The result is in
     * seconds, which is why formatTitleWithTime multiplies it by 1000.
     */
    public final Long computeRepeatTime() {
        return LazyFactory.resolveNextStart(
                (RecordingRepeatRules) this.repeatRules.getValue(), this.startSeconds,
                this.stopSeconds, false);
    }

    /**
     * The wall clock is divided by 1000 to compare in whole seconds. Start is inclusive and stop
     * exclusive: with startSeconds 100 and stopSeconds 200, time 99 is upcoming, times 100 through
     * 199 are in progress and 200 is finished. Each check reads the clock on its own, so two
     * checks in a row can see different times.
     */
    public final boolean isUpcoming() {
        return System.currentTimeMillis() / 1000 < this.startSeconds;
    }

    public final boolean isFinished() {
        return System.currentTimeMillis() / 1000 >= this.stopSeconds;
    }

    public final boolean isInProgress() {
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        return this.startSeconds <= currentTimeMillis && currentTimeMillis < this.stopSeconds;
    }

    /**
     * The enum-like logosPriority and status are compared by reference, and the nullable boxed and
     * String columns through Equality.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingForList)) {
            return false;
        }
        RecordingForList recordingForList = (RecordingForList) obj;
        if (this.recordingId != recordingForList.recordingId
                || this.startSeconds != recordingForList.startSeconds
                || this.stopSeconds != recordingForList.stopSeconds
                || !Equality.areEqual(this.channelId, recordingForList.channelId)
                || !Equality.areEqual(this.channelName, recordingForList.channelName)
                || !Equality.areEqual(this.customChannelName,
                        recordingForList.customChannelName)
                || !Equality.areEqual(this.originalChannelName,
                        recordingForList.originalChannelName)
                || !Equality.areEqual(this.channelLogoFromPlaylistLength,
                        recordingForList.channelLogoFromPlaylistLength)
                || !Equality.areEqual(this.channelLogoFromTvgLength,
                        recordingForList.channelLogoFromTvgLength)
                || this.channelLogosPriority != recordingForList.channelLogosPriority
                || !Equality.areEqual(this.tvgChannelId, recordingForList.tvgChannelId)
                || !Equality.areEqual(this.programTitle, recordingForList.programTitle)
                || !Equality.areEqual(this.customRecordingName,
                        recordingForList.customRecordingName)
                || !Equality.areEqual(this.repeatRulesJson,
                        recordingForList.repeatRulesJson)
                || this.status != recordingForList.status) {
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-multiplier chain in which each long folds as (int)(v ^ (v >>> 32)), null columns
     * count as 0 and originalChannelName goes through Strings.combineHash. status is added last
     * with no null check, so a null status throws here.
     */
    @Override
    public final int hashCode() {
        long id = this.recordingId;
        long start = this.startSeconds;
        long stop = this.stopSeconds;
        Long channelIdValue = this.channelId;
        int result = ((((int) (id ^ (id >>> 32)) * 31 + (int) (start ^ (start >>> 32))) * 31
                + (int) (stop ^ (stop >>> 32))) * 31
                + (channelIdValue == null ? 0 : channelIdValue.hashCode())) * 31;
        String name = this.channelName;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String customName = this.customChannelName;
        result = Strings.combineHash((result + (customName == null ? 0 : customName.hashCode())) * 31,
                31, this.originalChannelName);
        Integer playlistLogoLength = this.channelLogoFromPlaylistLength;
        result = (result + (playlistLogoLength == null ? 0 : playlistLogoLength.hashCode())) * 31;
        Integer tvgLogoLength = this.channelLogoFromTvgLength;
        result = (result + (tvgLogoLength == null ? 0 : tvgLogoLength.hashCode())) * 31;
        LogosPriority logosPriority = this.channelLogosPriority;
        result = (result + (logosPriority == null ? 0 : logosPriority.hashCode())) * 31;
        Long tvgId = this.tvgChannelId;
        result = (result + (tvgId == null ? 0 : tvgId.hashCode())) * 31;
        String title = this.programTitle;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        String recordingName = this.customRecordingName;
        result = (result + (recordingName == null ? 0 : recordingName.hashCode())) * 31;
        String rulesJson = this.repeatRulesJson;
        result = (result + (rulesJson == null ? 0 : rulesJson.hashCode())) * 31;
        return this.status.hashCode() + result;
    }

    /**
     * Prints the constructor columns in declaration order as RecordingForList(id=..., ...) and
     * leaves out the derived fields. The recording id is labelled id, not recordingId.
     */
    @Override
    public final String toString() {
        long id = this.recordingId;
        long start = this.startSeconds;
        long stop = this.stopSeconds;
        Long channelIdValue = this.channelId;
        String name = this.channelName;
        String customName = this.customChannelName;
        String originalName = this.originalChannelName;
        Integer playlistLogoLength = this.channelLogoFromPlaylistLength;
        Integer tvgLogoLength = this.channelLogoFromTvgLength;
        LogosPriority logosPriority = this.channelLogosPriority;
        Long tvgId = this.tvgChannelId;
        String title = this.programTitle;
        String recordingName = this.customRecordingName;
        String rulesJson = this.repeatRulesJson;
        RecordingStatus recordingStatus = this.status;
        StringBuilder builder = StringFormatter.startBuilder(id, "RecordingForList(id=", ", startSeconds=");
        builder.append(start);
        StringFormatter.appendLong(builder, ", stopSeconds=", stop, ", channelId=");
        builder.append(channelIdValue);
        builder.append(", channelName=");
        builder.append(name);
        builder.append(", customChannelName=");
        Strings.appendPairs(builder, customName, ", originalChannelName=", originalName, ", channelLogoFromPlaylistLength=");
        builder.append(playlistLogoLength);
        builder.append(", channelLogoFromTvgLength=");
        builder.append(tvgLogoLength);
        builder.append(", channelLogosPriority=");
        builder.append(logosPriority);
        builder.append(", tvgChannelId=");
        builder.append(tvgId);
        builder.append(", programTitle=");
        Strings.appendPairs(builder, title, ", customRecordingName=", recordingName, ", repeatRulesJson=");
        builder.append(rulesJson);
        builder.append(", status=");
        builder.append(recordingStatus);
        builder.append(")");
        return builder.toString();
    }
}
