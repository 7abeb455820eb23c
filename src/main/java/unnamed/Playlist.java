/*
 * Immutable record of one playlist's settings, content counts, catch-up options and per-content
 * group sorting, held in public final fields. Because nothing can be changed in place, copy builds
 * a new instance from an existing one, replacing only a fixed subset of fields. The constructor
 * stores every argument and then computes five more fields from them: the two url prefix flags,
 * the two effective catch-up values and groupsEditable. equals, hashCode and toString cover every
 * constructor parameter and none of the computed fields, so the computed fields depend only on
 * values that are compared.
 */
package unnamed;

public final class Playlist {
    /**
     * Passed through unchanged by copy, so a copy always keeps the source playlist's id and name.
     */
    public final long playlistId;
    public final String name;
    public final String url;
    public final boolean isVod;
    public final boolean isEnabled;
    public final boolean autoUpdate;
    public final int updateIntervalHours;
    /**
     * copy takes this from the entity, as it does for isVod, isEnabled, autoUpdate and
     * updateIntervalHours, so refreshing counts or the url through copy leaves the update schedule
     * as it was.
     */
    public final long lastUpdateTime;
    public final boolean includeTvChannels;
    public final boolean includeVod;
    public final boolean isExpanded;
    public final boolean isExpandedInMovies;
    public final boolean isExpandedInSeries;
    public final String tvgUrls;
    public final int tvgShift;
    public final String serverTimezone;
    /**
     * Boxed so it can be null; equals routes it through Equality.areEqual and hashCode counts a
     * null as 0.
     */
    public final Long expirationDate;
    public final Integer maxConnections;
    public final int channelCount;
    public final int movieCount;
    public final int seriesCount;
    /**
     * These three are the only catch-up inputs that copy can replace. The user* values below
     * always come from the entity in a copy, yet both groups feed the effective values the
     * constructor computes.
     */
    public final CatchupType catchupType;
    public final Integer catchupHours;
    public final String catchupSource;
    public final CatchupType userCatchupType;
    public final Integer userCatchupHours;
    public final Integer userCatchupTimeOffset;
    public final boolean isVisibleInAllChannels;
    public final boolean isVisibleInAllFavorites;
    public final LogosPriority logosPriority;
    public final GroupsSorting groupsSorting;
    /**
     * Each content kind (channels, movies, series) keeps a current and a prev sorting. copy never
     * touches any of the six, and hashCode calls hashCode on each directly, so they must be
     * non-null for hashCode to return.
     */
    public final GroupsSorting prevGroupsSorting;
    public final GroupsSorting movieGroupsSorting;
    public final GroupsSorting prevMovieGroupsSorting;
    public final GroupsSorting seriesGroupsSorting;
    public final GroupsSorting prevSeriesGroupsSorting;
    /**
     * Nullable, like stalkerToken and userAgent; null contributes 0 to the hash.
     */
    public final Integer position;
    public final String stalkerToken;
    public final String userAgent;
    public final boolean areNewGroupsVisible;
    public final boolean areNewMovieGroupsVisible;
    public final boolean areNewSeriesGroupsVisible;
    /**
     * From here on the fields are never passed in. The constructor computes them after all stored
     * fields are set, and a copy gets fresh values instead of inherited ones.
     */
    public final boolean isXtreamCode;
    public final boolean isStalkerUrl;
    public final CatchupType effectiveCatchupType;
    public final int effectiveCatchupHours;
    /**
     * Whether the playlist's channel groups open as one of several group screens (it has movies
     * and series too), read by the group settings' "Manage groups" (GroupsNavigator). Derived from
     * includeVod, like the fields below it, and left out of equals/hashCode/toString.
     */
    public final boolean groupsEditable;

    /**
     * The parameter order is the bit order used by copy's $changed mask: parameter n matches bit
     * value 1 << n. For example, url is parameter 2 (mask 4) and catchupSource is parameter 23
     * (mask 8388608). Reordering or inserting parameters would shift every mask in copy.
     */
    public Playlist(
            long playlistId, String name, String url, boolean isVod,
            boolean isEnabled, boolean autoUpdate, int updateIntervalHours, long lastUpdateTime,
            boolean includeTvChannels, boolean includeVod, boolean isExpanded, boolean isExpandedInMovies,
            boolean isExpandedInSeries, String tvgUrls, int tvgShift, String serverTimezone,
            Long expirationDate, Integer maxConnections, int channelCount, int movieCount,
            int seriesCount, CatchupType catchupType, Integer catchupHours, String catchupSource,
            CatchupType userCatchupType, Integer userCatchupHours, Integer userCatchupTimeOffset,
            boolean isVisibleInAllChannels, boolean isVisibleInAllFavorites,
            LogosPriority logosPriority, GroupsSorting groupsSorting,
            GroupsSorting prevGroupsSorting, GroupsSorting movieGroupsSorting,
            GroupsSorting prevMovieGroupsSorting, GroupsSorting seriesGroupsSorting,
            GroupsSorting prevSeriesGroupsSorting, Integer position, String stalkerToken,
            String userAgent, boolean areNewGroupsVisible, boolean areNewMovieGroupsVisible,
            boolean areNewSeriesGroupsVisible) {
        this.playlistId = playlistId;
        this.name = name;
        this.url = url;
        this.isVod = isVod;
        this.isEnabled = isEnabled;
        this.autoUpdate = autoUpdate;
        this.updateIntervalHours = updateIntervalHours;
        this.lastUpdateTime = lastUpdateTime;
        this.includeTvChannels = includeTvChannels;
        this.includeVod = includeVod;
        this.isExpanded = isExpanded;
        this.isExpandedInMovies = isExpandedInMovies;
        this.isExpandedInSeries = isExpandedInSeries;
        this.tvgUrls = tvgUrls;
        this.tvgShift = tvgShift;
        this.serverTimezone = serverTimezone;
        this.expirationDate = expirationDate;
        this.maxConnections = maxConnections;
        this.channelCount = channelCount;
        this.movieCount = movieCount;
        this.seriesCount = seriesCount;
        this.catchupType = catchupType;
        this.catchupHours = catchupHours;
        this.catchupSource = catchupSource;
        this.userCatchupType = userCatchupType;
        this.userCatchupHours = userCatchupHours;
        this.userCatchupTimeOffset = userCatchupTimeOffset;
        this.isVisibleInAllChannels = isVisibleInAllChannels;
        this.isVisibleInAllFavorites = isVisibleInAllFavorites;
        this.logosPriority = logosPriority;
        this.groupsSorting = groupsSorting;
        this.prevGroupsSorting = prevGroupsSorting;
        this.movieGroupsSorting = movieGroupsSorting;
        this.prevMovieGroupsSorting = prevMovieGroupsSorting;
        this.seriesGroupsSorting = seriesGroupsSorting;
        this.prevSeriesGroupsSorting = prevSeriesGroupsSorting;
        this.position = position;
        this.stalkerToken = stalkerToken;
        this.userAgent = userAgent;
        this.areNewGroupsVisible = areNewGroupsVisible;
        this.areNewMovieGroupsVisible = areNewMovieGroupsVisible;
        this.areNewSeriesGroupsVisible = areNewSeriesGroupsVisible;

        // Run on the url just stored, so a copy that swaps the url also gets both flags
        // recomputed. The last argument to StringChecks.startsWith is passed as false for both
        // prefixes.
        this.isXtreamCode = StringChecks.startsWith(url, "xc:{", false);
        this.isStalkerUrl = StringChecks.startsWith(url, "s:{", false);
        // Both effective values are computed by CatchupUtils from the playlist's value and the
        // user value as a pair. effectiveCatchupHours is a primitive int even though both of its
        // inputs are nullable Integers.
        this.effectiveCatchupType = CatchupUtils.resolveCatchupType(catchupType, userCatchupType);
        this.effectiveCatchupHours = CatchupUtils.resolveCatchupHours(catchupHours, userCatchupHours);
        this.groupsEditable = includeVod;
    }

    // A set bit in $changed keeps the entity's value for that field instead of the argument.
    public static Playlist copy(Playlist entity, String url, boolean includeTvChannels,
                               boolean includeVod, String tvgUrls, int tvgShift, String serverTimezone,
                               Long expirationDate, Integer maxConnections, int channelCount,
                               int movieCount, int seriesCount,
                               CatchupType catchupType, Integer catchupHours, String catchupSource,
                               int $changed) {
        // Each masked field takes the entity's value when its bit is set and the argument
        // otherwise. For example, $changed = 260 (4 + 256) keeps the entity's url and
        // includeTvChannels and takes every other masked field from the arguments; $changed = 0
        // takes all of them from the arguments. Fields with no parameter here always come from the
        // entity. Because the result goes through the constructor, passing a different includeVod
        // with bit 512 clear also changes groupsEditable in the copy.
        return new Playlist(
                entity.playlistId, entity.name,
                ($changed & 4) != 0 ? entity.url : url, entity.isVod, entity.isEnabled,
                entity.autoUpdate, entity.updateIntervalHours, entity.lastUpdateTime,
                ($changed & 256) != 0 ? entity.includeTvChannels : includeTvChannels,
                ($changed & 512) != 0 ? entity.includeVod : includeVod, entity.isExpanded,
                entity.isExpandedInMovies, entity.isExpandedInSeries,
                ($changed & 8192) != 0 ? entity.tvgUrls : tvgUrls,
                ($changed & 16384) != 0 ? entity.tvgShift : tvgShift,
                ($changed & 32768) != 0 ? entity.serverTimezone : serverTimezone,
                ($changed & 65536) != 0 ? entity.expirationDate : expirationDate,
                ($changed & 131072) != 0 ? entity.maxConnections : maxConnections,
                ($changed & 262144) != 0 ? entity.channelCount : channelCount,
                ($changed & 524288) != 0 ? entity.movieCount : movieCount,
                ($changed & 1048576) != 0 ? entity.seriesCount : seriesCount,
                ($changed & 2097152) != 0 ? entity.catchupType : catchupType,
                ($changed & 4194304) != 0 ? entity.catchupHours : catchupHours,
                ($changed & 8388608) != 0 ? entity.catchupSource : catchupSource,
                entity.userCatchupType, entity.userCatchupHours, entity.userCatchupTimeOffset,
                entity.isVisibleInAllChannels, entity.isVisibleInAllFavorites,
                entity.logosPriority, entity.groupsSorting, entity.prevGroupsSorting,
                entity.movieGroupsSorting, entity.prevMovieGroupsSorting, entity.seriesGroupsSorting,
                entity.prevSeriesGroupsSorting, entity.position, entity.stalkerToken,
                entity.userAgent, entity.areNewGroupsVisible, entity.areNewMovieGroupsVisible,
                entity.areNewSeriesGroupsVisible);
    }

    /**
     * Two playlists with the same id are still unequal if any stored setting or count differs,
     * including lastUpdateTime or the prev sortings.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Playlist)) return false;
        Playlist that = (Playlist) other;
        // Primitives are compared with ==, and so are the catch-up type, logos priority and
        // sorting fields, which is reference identity for objects. The other reference and boxed
        // fields go through Equality.areEqual. The five computed fields are skipped; equal inputs
        // here leave them nothing to differ on beyond what CatchupUtils and StringChecks return.
        return this.playlistId == that.playlistId &&
                Equality.areEqual(this.name, that.name) &&
                Equality.areEqual(this.url, that.url) &&
                this.isVod == that.isVod &&
                this.isEnabled == that.isEnabled &&
                this.autoUpdate == that.autoUpdate &&
                this.updateIntervalHours == that.updateIntervalHours &&
                this.lastUpdateTime == that.lastUpdateTime &&
                this.includeTvChannels == that.includeTvChannels &&
                this.includeVod == that.includeVod &&
                this.isExpanded == that.isExpanded &&
                this.isExpandedInMovies == that.isExpandedInMovies &&
                this.isExpandedInSeries == that.isExpandedInSeries &&
                Equality.areEqual(this.tvgUrls, that.tvgUrls) &&
                this.tvgShift == that.tvgShift &&
                Equality.areEqual(this.serverTimezone, that.serverTimezone) &&
                Equality.areEqual(this.expirationDate, that.expirationDate) &&
                Equality.areEqual(this.maxConnections, that.maxConnections) &&
                this.channelCount == that.channelCount &&
                this.movieCount == that.movieCount &&
                this.seriesCount == that.seriesCount &&
                this.catchupType == that.catchupType &&
                Equality.areEqual(this.catchupHours, that.catchupHours) &&
                Equality.areEqual(this.catchupSource, that.catchupSource) &&
                this.userCatchupType == that.userCatchupType &&
                Equality.areEqual(this.userCatchupHours, that.userCatchupHours) &&
                Equality.areEqual(this.userCatchupTimeOffset, that.userCatchupTimeOffset) &&
                this.isVisibleInAllChannels == that.isVisibleInAllChannels &&
                this.isVisibleInAllFavorites == that.isVisibleInAllFavorites &&
                this.logosPriority == that.logosPriority &&
                this.groupsSorting == that.groupsSorting &&
                this.prevGroupsSorting == that.prevGroupsSorting &&
                this.movieGroupsSorting == that.movieGroupsSorting &&
                this.prevMovieGroupsSorting == that.prevMovieGroupsSorting &&
                this.seriesGroupsSorting == that.seriesGroupsSorting &&
                this.prevSeriesGroupsSorting == that.prevSeriesGroupsSorting &&
                Equality.areEqual(this.position, that.position) &&
                Equality.areEqual(this.stalkerToken, that.stalkerToken) &&
                Equality.areEqual(this.userAgent, that.userAgent) &&
                this.areNewGroupsVisible == that.areNewGroupsVisible &&
                this.areNewMovieGroupsVisible == that.areNewMovieGroupsVisible &&
                this.areNewSeriesGroupsVisible == that.areNewSeriesGroupsVisible;
    }

    /**
     * Mixes the same stored fields that equals compares, each step multiplying the running value
     * by 31 and adding the next field, so equal playlists give equal hashes.
     */
    @Override
    public int hashCode() {
        // The long id is folded to an int by XORing its high and low 32-bit halves, as
        // Long.hashCode does. For example, an id of (1L << 32) + 5 gives 1 ^ 5 = 4. The name and
        // url are then folded in through Strings.combineHash with the multiplier 31.
        int hash = Strings.combineHash(Strings.combineHash((int)(this.playlistId ^ (this.playlistId >>> 32)) * 31, 31,
                this.name), 31, this.url);
        hash = hash + (this.isVod ? 1231 : 1237);
        // A boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode
        // uses.
        hash = hash * 31 + (this.isEnabled ? 1231 : 1237);
        hash = hash * 31 + (this.autoUpdate ? 1231 : 1237);
        hash = hash * 31 + this.updateIntervalHours;
        // Folded from long to int the same way as the id.
        hash = hash * 31 + (int)(this.lastUpdateTime ^ (this.lastUpdateTime >>> 32));
        hash = hash * 31 + (this.includeTvChannels ? 1231 : 1237);
        hash = hash * 31 + (this.includeVod ? 1231 : 1237);
        hash = hash * 31 + (this.isExpanded ? 1231 : 1237);
        hash = hash * 31 + (this.isExpandedInMovies ? 1231 : 1237);
        hash = hash * 31 + (this.isExpandedInSeries ? 1231 : 1237);
        // tvgUrls goes through Strings.combineHash like name and url, and tvgShift is added
        // directly to the result.
        hash = Strings.combineHash(hash * 31, 31, this.tvgUrls) + this.tvgShift;
        // Each nullable field adds 0 when null and its own hashCode otherwise.
        hash = hash * 31 + (this.serverTimezone == null ? 0 : this.serverTimezone.hashCode());
        hash = hash * 31 + (this.expirationDate == null ? 0 : this.expirationDate.hashCode());
        hash = hash * 31 + (this.maxConnections == null ? 0 : this.maxConnections.hashCode());
        hash = hash * 31 + this.channelCount;
        hash = hash * 31 + this.movieCount;
        hash = hash * 31 + this.seriesCount;
        hash = hash * 31 + (this.catchupType == null ? 0 : this.catchupType.hashCode());
        hash = hash * 31 + (this.catchupHours == null ? 0 : this.catchupHours.hashCode());
        hash = hash * 31 + (this.catchupSource == null ? 0 : this.catchupSource.hashCode());
        hash = hash * 31 + (this.userCatchupType == null ? 0 : this.userCatchupType.hashCode());
        hash = hash * 31 + (this.userCatchupHours == null ? 0 : this.userCatchupHours.hashCode());
        hash = hash * 31 + (this.userCatchupTimeOffset == null ? 0 : this.userCatchupTimeOffset.hashCode());
        hash = hash * 31 + (this.isVisibleInAllChannels ? 1231 : 1237);
        hash = hash * 31 + (this.isVisibleInAllFavorites ? 1231 : 1237);
        // Unlike the nullable fields above, these seven are dereferenced with no null check.
        hash = hash * 31 + this.logosPriority.hashCode();
        hash = hash * 31 + this.groupsSorting.hashCode();
        hash = hash * 31 + this.prevGroupsSorting.hashCode();
        hash = hash * 31 + this.movieGroupsSorting.hashCode();
        hash = hash * 31 + this.prevMovieGroupsSorting.hashCode();
        hash = hash * 31 + this.seriesGroupsSorting.hashCode();
        hash = hash * 31 + this.prevSeriesGroupsSorting.hashCode();
        hash = hash * 31 + (this.position == null ? 0 : this.position.hashCode());
        hash = hash * 31 + (this.stalkerToken == null ? 0 : this.stalkerToken.hashCode());
        hash = hash * 31 + (this.userAgent == null ? 0 : this.userAgent.hashCode());
        hash = hash * 31 + (this.areNewGroupsVisible ? 1231 : 1237);
        hash = hash * 31 + (this.areNewMovieGroupsVisible ? 1231 : 1237);
        hash = hash * 31 + (this.areNewSeriesGroupsVisible ? 1231 : 1237);
        return hash;
    }

    /**
     * Prints every stored field in declaration order as ", label=value" and leaves out the
     * computed fields; null fields are appended by StringBuilder as the text "null".
     */
    @Override
    public String toString() {
        // StringFormatter.startBuilder receives the id together with the "Playlist(id=" and ",
        // name=" labels. The name is appended directly to the builder it returns, and the
        // remaining fields follow on that same builder.
        final StringBuilder buf = StringFormatter.startBuilder(this.playlistId, "Playlist(id=", ", name=").append(this.name);
        buf.append(", url=").append(this.url);
        buf.append(", isVod=").append(this.isVod);
        buf.append(", isEnabled=").append(this.isEnabled);
        buf.append(", autoUpdate=").append(this.autoUpdate);
        buf.append(", updateIntervalHours=").append(this.updateIntervalHours);
        buf.append(", lastUpdateTime=").append(this.lastUpdateTime);
        buf.append(", includeTvChannels=").append(this.includeTvChannels);
        buf.append(", includeVod=").append(this.includeVod);
        buf.append(", isExpanded=").append(this.isExpanded);
        buf.append(", isExpandedInMovies=").append(this.isExpandedInMovies);
        buf.append(", isExpandedInSeries=").append(this.isExpandedInSeries);
        buf.append(", tvgUrls=").append(this.tvgUrls);
        buf.append(", tvgShift=").append(this.tvgShift);
        buf.append(", serverTimezone=").append(this.serverTimezone);
        buf.append(", expirationDate=").append(this.expirationDate);
        buf.append(", maxConnections=").append(this.maxConnections);
        buf.append(", channelCount=").append(this.channelCount);
        buf.append(", movieCount=").append(this.movieCount);
        buf.append(", seriesCount=").append(this.seriesCount);
        buf.append(", catchupType=").append(this.catchupType);
        buf.append(", catchupHours=").append(this.catchupHours);
        buf.append(", catchupSource=").append(this.catchupSource);
        buf.append(", userCatchupType=").append(this.userCatchupType);
        buf.append(", userCatchupHours=").append(this.userCatchupHours);
        buf.append(", userCatchupTimeOffset=").append(this.userCatchupTimeOffset);
        buf.append(", isVisibleInAllChannels=").append(this.isVisibleInAllChannels);
        buf.append(", isVisibleInAllFavorites=").append(this.isVisibleInAllFavorites);
        buf.append(", logosPriority=").append(this.logosPriority);
        buf.append(", groupsSorting=").append(this.groupsSorting);
        buf.append(", prevGroupsSorting=").append(this.prevGroupsSorting);
        buf.append(", movieGroupsSorting=").append(this.movieGroupsSorting);
        buf.append(", prevMovieGroupsSorting=").append(this.prevMovieGroupsSorting);
        buf.append(", seriesGroupsSorting=").append(this.seriesGroupsSorting);
        buf.append(", prevSeriesGroupsSorting=").append(this.prevSeriesGroupsSorting);
        buf.append(", position=").append(this.position);
        // stalkerToken and userAgent are written through Strings.appendPairs with their labels
        // rather than through separate append calls. The output keeps them in declaration order,
        // between position and areNewGroupsVisible.
        Strings.appendPairs(buf, ", stalkerToken=", this.stalkerToken, ", userAgent=", this.userAgent);
        buf.append(", areNewGroupsVisible=").append(this.areNewGroupsVisible);
        buf.append(", areNewMovieGroupsVisible=").append(this.areNewMovieGroupsVisible);
        buf.append(", areNewSeriesGroupsVisible=").append(this.areNewSeriesGroupsVisible);
        // Closes the parenthesis opened by the "Playlist(" label passed to startBuilder.
        buf.append(")");
        return buf.toString();
    }

}
