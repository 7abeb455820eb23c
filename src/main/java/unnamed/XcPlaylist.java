/*
 * Holds parsed Xtream Codes playlist data: the playlist URL, account details such as server
 * timezone, expiration, connection limit and catchup settings, and category and item lists for
 * live, VOD and series content. equals and hashCode cover the URL, the account details and the six
 * lists. The clear methods empty one section's lists only when those lists are mutable.
 * resolveName returns a given name, or else derives one from the server address encoded in the
 * URL.
 */
package unnamed;

import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class XcPlaylist implements CacheKey3 {
    public final String playlistUrl;
    public final String serverTimezone;
    public final Long expirationDate;
    public final Integer maxConnections;
    public final CatchupType catchupType;
    public final Integer catchupDays;
    public final List<ar.zalvilin.core.data.network.xtreamcodes.LiveCategory> liveCategories;
    public final List<ar.zalvilin.core.data.network.xtreamcodes.LiveStream> liveStreams;
    public final List<ar.zalvilin.core.data.network.xtreamcodes.VodCategory> vodCategories;
    public final List<ar.zalvilin.core.data.network.xtreamcodes.VodStream> vodStreams;
    public final List<ar.zalvilin.core.data.network.xtreamcodes.SeriesCategory> seriesCategories;
    public final List<ar.zalvilin.core.data.network.xtreamcodes.Series> series;
    /**
     * These sizes are taken once at construction, so later clearLive, clearVod or clearSeries
     * calls leave them unchanged.
     */
    public final int liveStreamCount;
    public final int vodStreamCount;
    public final int seriesCount;

    /**
     * Parameters follow field order. list2, list4 and list6 must be non-null because their sizes
     * are read here, and every list is stored by reference.
     */
    public XcPlaylist(String str, String str2, Long l, Integer num, CatchupType catchupType, Integer num2, List list, List list2, List list3, List list4, List list5, List list6) {
        this.playlistUrl = str;
        this.serverTimezone = str2;
        this.expirationDate = l;
        this.maxConnections = num;
        this.catchupType = catchupType;
        this.catchupDays = num2;
        this.liveCategories = list;
        this.liveStreams = list2;
        this.vodCategories = list3;
        this.vodStreams = list4;
        this.seriesCategories = list5;
        this.series = list6;
        this.liveStreamCount = list2.size();
        this.vodStreamCount = list4.size();
        this.seriesCount = list6.size();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof XcPlaylist)) {
                return false;
            }
            XcPlaylist xcPlaylist = (XcPlaylist) obj;
            // Nullable fields go through Intrinsics.areEqual, but catchupDays calls equals
            // directly, so it must be non-null on this side, and catchupType is compared by
            // identity; the three counts are left out.
            if (!Intrinsics.areEqual(this.playlistUrl, xcPlaylist.playlistUrl) || !Intrinsics.areEqual(this.serverTimezone, xcPlaylist.serverTimezone) || !Intrinsics.areEqual(this.expirationDate, xcPlaylist.expirationDate) || !Intrinsics.areEqual(this.maxConnections, xcPlaylist.maxConnections) || this.catchupType != xcPlaylist.catchupType || !this.catchupDays.equals(xcPlaylist.catchupDays) || !Intrinsics.areEqual(this.liveCategories, xcPlaylist.liveCategories) || !Intrinsics.areEqual(this.liveStreams, xcPlaylist.liveStreams) || !Intrinsics.areEqual(this.vodCategories, xcPlaylist.vodCategories) || !Intrinsics.areEqual(this.vodStreams, xcPlaylist.vodStreams) || !Intrinsics.areEqual(this.seriesCategories, xcPlaylist.seriesCategories) || !Intrinsics.areEqual(this.series, xcPlaylist.series)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // playlistUrl and catchupDays are hashed without null checks, so both must be non-null,
        // while serverTimezone, expirationDate, maxConnections and catchupType add 0 when null.
        // The lists go through Strings.combineHash in field order, with series added last, so
        // every field equals compares feeds the hash.
        int hashCode = this.playlistUrl.hashCode() * 31;
        String str = this.serverTimezone;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.expirationDate;
        int hashCode3 = (hashCode2 + (l == null ? 0 : l.hashCode())) * 31;
        Integer num = this.maxConnections;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        CatchupType catchupType = this.catchupType;
        int hashCode5 = this.catchupDays.hashCode() + ((hashCode4 + (catchupType != null ? catchupType.hashCode() : 0)) * 31);
        return this.series.hashCode() + Strings.combineHash(Strings.combineHash(Strings.combineHash(Strings.combineHash(Strings.combineHash(hashCode5 * 31, 31, this.liveCategories), 31, this.liveStreams), 31, this.vodCategories), 31, this.vodStreams), 31, this.seriesCategories);
    }

    @Override
    public final String toString() {
        Long l = this.expirationDate;
        Integer num = this.maxConnections;
        CatchupType catchupType = this.catchupType;
        Integer num2 = this.catchupDays;
        List list = this.liveCategories;
        List list2 = this.liveStreams;
        List list3 = this.vodCategories;
        List list4 = this.vodStreams;
        List list5 = this.seriesCategories;
        List list6 = this.series;
        // Prints every field except the three counts.
        StringBuilder sb = StringBuilders.concat("XcPlaylist(playlistUrl=", this.playlistUrl, ", serverTimezone=", this.serverTimezone, ", expirationDate=");
        sb.append(l);
        sb.append(", maxConnections=");
        sb.append(num);
        sb.append(", catchupType=");
        sb.append(catchupType);
        sb.append(", catchupDays=");
        sb.append(num2);
        sb.append(", liveCategories=");
        sb.append(list);
        sb.append(", liveStreams=");
        sb.append(list2);
        sb.append(", vodCategories=");
        sb.append(list3);
        sb.append(", vodStreams=");
        sb.append(list4);
        sb.append(", seriesCategories=");
        sb.append(list5);
        sb.append(", series=");
        sb.append(list6);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void clearLive() {
        // Only a mutable list is cleared; a read-only one is nulled locally and left as it is, and
        // the same check runs for liveStreams.
        boolean isMutable = TypeIntrinsics.isMutableList(this.liveCategories);
        Object obj2 = this.liveCategories;
        if (!isMutable) {
            obj2 = null;
        }
        if (obj2 != null) {
            ((List) obj2).clear();
        }
        boolean isMutable2 = TypeIntrinsics.isMutableList(this.liveStreams);
        Object obj3 = this.liveStreams;
        if (!isMutable2) {
            obj3 = null;
        }
        if (obj3 != null) {
            ((List) obj3).clear();
        }
    }

    @Override
    public final String resolveName(String str) {
        String str2 = str;
        // A non-empty name is returned unchanged; only null or empty input falls back to a name
        // derived from playlistUrl.
        if (str2 == null || str2.length() <= 0) {
            String str3 = this.playlistUrl;
            XtreamCodes.Params params = null;
            try {
                // playlistUrl holds Xtream Codes parameters as JSON, with any leading "xc:"
                // removed before Moshi parses it.
                XtreamCodes.Params parsed = (XtreamCodes.Params) TelemetryUpdateInstall.moshi().adapter(XtreamCodes.Params.class).fromJson(TextUtils2.stripPrefix(str3, "xc:", str3));
                if (parsed != null) {
                    // Only serverUrl of the copied params is read below.
                    params = parsed.copy(0L, parsed.serverUrl, parsed.username, parsed.password, parsed.outputFormat);
                }
            } catch (Exception e) {
                // Any parse failure is swallowed and leaves params null, so the method returns "".
                Logger4.logger.getClass();
            }
            if (params != null) {
                String serverUrl = params.serverUrl;
                // Drop the scheme so only the server address remains
                int schemeEnd = TextUtils2.indexOf$default(serverUrl, "//", 0, false, 6);
                return schemeEnd != -1 ? serverUrl.substring(schemeEnd + 2) : serverUrl;
            }
            return "";
        }
        return str2;
    }

    @Override
    public final void clearSeries() {
        boolean isMutable = TypeIntrinsics.isMutableList(this.seriesCategories);
        Object obj2 = this.seriesCategories;
        if (!isMutable) {
            obj2 = null;
        }
        if (obj2 != null) {
            ((List) obj2).clear();
        }
        boolean isMutable2 = TypeIntrinsics.isMutableList(this.series);
        Object obj3 = this.series;
        if (!isMutable2) {
            obj3 = null;
        }
        if (obj3 != null) {
            ((List) obj3).clear();
        }
    }

    @Override
    public final void clearVod() {
        boolean isMutable = TypeIntrinsics.isMutableList(this.vodCategories);
        Object obj2 = this.vodCategories;
        if (!isMutable) {
            obj2 = null;
        }
        if (obj2 != null) {
            ((List) obj2).clear();
        }
        boolean isMutable2 = TypeIntrinsics.isMutableList(this.vodStreams);
        Object obj3 = this.vodStreams;
        if (!isMutable2) {
            obj3 = null;
        }
        if (obj3 != null) {
            ((List) obj3).clear();
        }
    }
}
