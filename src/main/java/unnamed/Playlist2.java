package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * An M3U playlist as M3uParser reads it: the #EXTM3U header (name, guide url, time offset, logo
 * base, catch-up settings) and the channels of the file in file order.
 */
public final class Playlist2 implements CacheKey3 {
    /** The playlist with nothing set, which the parser copies its header into. */
    public static final Playlist2 defaultKind = new Playlist2(null, false, null, null, 0, null, null, null, null,
            null, null, null, Collections.emptyList());

    public final String url;
    public final boolean restricted;
    public final String name;
    public final String tvgUrl;
    public final int timeOffset;
    public final String logoBase;
    public final CatchupType catchupType;
    public final Integer catchupDays;
    public final String catchupSource;
    /** The Xtream Codes server's timezone, expiry and connection limit, when one server serves all links. */
    public final String timezone;
    public final Long expirationDate;
    public final Integer maxConnections;
    public final List<Channel5> channels;

    public Playlist2(String url, boolean restricted, String name, String tvgUrl, int timeOffset, String logoBase,
            CatchupType catchupType, Integer catchupDays, String catchupSource, String timezone, Long expirationDate,
            Integer maxConnections, List<Channel5> channels) {
        this.url = url;
        this.restricted = restricted;
        this.name = name;
        this.tvgUrl = tvgUrl;
        this.timeOffset = timeOffset;
        this.logoBase = logoBase;
        this.catchupType = catchupType;
        this.catchupDays = catchupDays;
        this.catchupSource = catchupSource;
        this.timezone = timezone;
        this.expirationDate = expirationDate;
        this.maxConnections = maxConnections;
        this.channels = channels;
    }

    /**
     * A copy of base in which each field whose bit is clear in keep (bit 0 url ... bit 12
     * channels, constructor order) takes the given value, and each other field keeps base's.
     */
    public static Playlist2 create(Playlist2 base, String url, boolean restricted, String name, String tvgUrl,
            int timeOffset, String logoBase, CatchupType catchupType, Integer catchupDays, String catchupSource,
            String timezone, Long expirationDate, Integer maxConnections, List<Channel5> channels, int keep) {
        return new Playlist2(
                (keep & 1) != 0 ? base.url : url,
                (keep & 2) != 0 ? base.restricted : restricted,
                (keep & 4) != 0 ? base.name : name,
                (keep & 8) != 0 ? base.tvgUrl : tvgUrl,
                (keep & 16) != 0 ? base.timeOffset : timeOffset,
                (keep & 32) != 0 ? base.logoBase : logoBase,
                (keep & 64) != 0 ? base.catchupType : catchupType,
                (keep & 128) != 0 ? base.catchupDays : catchupDays,
                (keep & 256) != 0 ? base.catchupSource : catchupSource,
                (keep & 512) != 0 ? base.timezone : timezone,
                (keep & 1024) != 0 ? base.expirationDate : expirationDate,
                (keep & 2048) != 0 ? base.maxConnections : maxConnections,
                (keep & 4096) != 0 ? base.channels : channels);
    }

    @Override
    public final void clearLive() {
        // The parser's list is mutable; a list given from elsewhere is left as it is.
        if (this.channels instanceof java.util.ArrayList) {
            this.channels.clear();
        }
    }

    /** Movies of an M3U file are read apart (M3uPlaylist), so there is nothing to drop here. */
    @Override
    public final void clearVod() {
    }

    @Override
    public final void clearSeries() {
    }

    /** The #EXTM3U header's name when it has one, else the given name. */
    @Override
    public final String resolveName(String name) {
        return this.name != null && this.name.length() != 0 ? this.name : name;
    }
}
