package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Stalker portal's playlist as read from the portal: its channel groups (itv genres) and its
 * channels, before PlaylistSyncer writes them. Channels and groups are keyed by their portal ids.
 */
public final class IdPlaylistType implements CacheKey3 {
    public final String portalUrl;
    public final List<ar.zalvilin.core.data.network.stalker.Genre> genres;
    public final List<ar.zalvilin.core.data.network.stalker.Channel> channels;
    /** The portal's movie categories with their genres and movies, where they are read with the playlist. */
    public final List<PortalVodCategory> entries;
    /** The account's expiry as the portal gives it (get_main_info), null when it gives none. */
    public final Long expiration;
    /** The catch-up the portal offers, in hours; null when it offers none. */
    public final Integer catchupDays;
    public final CatchupType catchupType;
    /** How many series the portal holds, where it says. */
    public final int seriesCount;
    /**
     * The portal's series categories with their genres and series, where they are read with the
     * playlist: SeriesSyncer writes primaryGroups (the vod module's) first, then secondaryGroups
     * (the series module's).
     */
    public final List<PortalVodCategory> primaryGroups;
    public final List<PortalVodCategory> secondaryGroups;

    public IdPlaylistType(String portalUrl, List<ar.zalvilin.core.data.network.stalker.Genre> genres,
            List<ar.zalvilin.core.data.network.stalker.Channel> channels) {
        this(portalUrl, genres, channels, Collections.emptyList());
    }

    public IdPlaylistType(String portalUrl, List<ar.zalvilin.core.data.network.stalker.Genre> genres,
            List<ar.zalvilin.core.data.network.stalker.Channel> channels, List<PortalVodCategory> entries) {
        this(portalUrl, genres, channels, entries, null, null, null, 0);
    }

    public IdPlaylistType(String portalUrl, List<ar.zalvilin.core.data.network.stalker.Genre> genres,
            List<ar.zalvilin.core.data.network.stalker.Channel> channels, List<PortalVodCategory> entries,
            Long expiration, Integer catchupDays, CatchupType catchupType, int seriesCount) {
        this(portalUrl, genres, channels, entries, expiration, catchupDays, catchupType, seriesCount,
                Collections.emptyList(), Collections.emptyList());
    }

    public IdPlaylistType(String portalUrl, List<ar.zalvilin.core.data.network.stalker.Genre> genres,
            List<ar.zalvilin.core.data.network.stalker.Channel> channels, List<PortalVodCategory> entries,
            Long expiration, Integer catchupDays, CatchupType catchupType, int seriesCount,
            List<PortalVodCategory> primaryGroups, List<PortalVodCategory> secondaryGroups) {
        this.portalUrl = portalUrl;
        this.genres = genres;
        this.channels = channels;
        this.entries = entries;
        this.expiration = expiration;
        this.catchupDays = catchupDays;
        this.catchupType = catchupType;
        this.seriesCount = seriesCount;
        this.primaryGroups = primaryGroups;
        this.secondaryGroups = secondaryGroups;
    }

    @Override
    public final void clearLive() {
        // Only the lists read here are mutable; lists given from elsewhere are left as they are.
        if (this.genres instanceof ArrayList) {
            this.genres.clear();
        }
        if (this.channels instanceof ArrayList) {
            this.channels.clear();
        }
    }

    /** Movies and series of a portal are read page by page when shown, so none are held here. */
    @Override
    public final void clearVod() {
    }

    @Override
    public final void clearSeries() {
    }

    /** The portal's address without its scheme, as the name of a playlist added without one. */
    @Override
    public final String resolveName(String name) {
        if (name != null && name.length() != 0) {
            return name;
        }
        String url = this.portalUrl == null ? "" : this.portalUrl;
        int schemeEnd = url.indexOf("//");
        return schemeEnd != -1 ? url.substring(schemeEnd + 2) : url;
    }
}
