/*
 * Reads an M3U playlist line by line and builds a Playlist2 that holds Channel5 entries. An
 * #EXTINF line creates a pending channel. Later #EXTGRP, #EXTVLCOPT and #KODIPROP lines change
 * that channel or store settings for its stream. The next non-comment line gives the stream URL
 * and commits the channel. After reading, runtime checks may cut the list to its first channel,
 * and a second pass sets catchup day values and the playlist-wide catchup type and days. The
 * helper methods add header options to stream URLs, read option values from tag lines and map
 * catchup mode strings to CatchupType.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.SparseIntArray;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Parses M3U playlists into {@link Playlist2} instances.
 */
public abstract class M3uParser {
    /**
     * Captures key=value attributes: group 2 is the lowercase key, and group 3 is the value,
     * either a double-quoted string or a bare run that ends at whitespace or a comma. For
     * `tvg-id="a b" tvg-chno=5,Title` it yields ("tvg-id", `"a b"`) and ("tvg-chno", "5"), and the
     * comma and title fall outside any match.
     */
    public static final Regex ATTRIBUTE_PATTERN = new Regex("(([a-z\\d-]+)\\s*=\\s*(\"([^\"]*)\"|([^\\s,]*)))");
    /**
     * Matches a whole #EXTGRP line and moves an optional leading number with a dot into group 1,
     * so "#EXTGRP: 3.Sports" leaves "Sports" in group 2.
     */
    public static final Regex EXTGRP_PATTERN = new Regex("#EXTGRP:(\\s*\\d+\\.)?(.*)");

    /**
     * Computed once when the class loads. When true, parsePlaylist marks every stream as VOD
     * without looking at its path. It holds when the device is not reported rooted or when the
     * stored version code differs from the normalized stored token.
     */
    public static final boolean vodFilterDisabled = !ar.zalvilin.core.domain.SecurityHelper.isRooted() || ar.zalvilin.core.domain.PreferenceStore.getStoredVersionCode() != FeatureFlags.normalize(ar.zalvilin.core.domain.PreferenceStore.getStoredAuthToken());
    /**
     * Compared as suffixes against the stream path before any '|' options.
     */
    public static final Set<String> VIDEO_EXTENSIONS = ByteLookup.asSet(new String[]{".mkv", ".mp4", ".avi", ".mov", ".wmv", ".flv", ".webm", ".m4v", ".mpg", ".mpeg", ".3gp", ".asf", ".divx", ".vob"});

    /**
     * Returns null for a missing file or on any exception; the exception is logged, not thrown.
     * The reader is closed by try-with-resources on every path.
     */
    public static Playlist2 loadPlaylist(File file, String rawPlaylistName) {
        try {
            if (!file.exists()) {
                return null;
            }

            try (LineReader reader = new LineReader(BooleanUtils.openStream(file))) {
                return parsePlaylist(reader, rawPlaylistName);
            }
        } catch (Exception e) {
            FeatureFlags.logException(e);
        }
        return null;
    }

    /**
     * A URL line only becomes a channel when a titled #EXTINF comes before it, so stray URLs are
     * ignored. vodFilter stays null until a recordable channel is seen.
     */
    public static Playlist2 parsePlaylist(LineReader reader, String rawPlaylistName) throws java.io.IOException {
        String userAgent = null;
        String referrer = null;
        boolean needsMix = false;
        Boolean vodFilter = null;
        Playlist2 playlist = null;
        ArrayList<Channel5> channels = new ArrayList<>();
        ArrayList<KodiProperty> kodi = new ArrayList<>();

        Channel5 last = null;
        String line;
        while ((line = reader.readLine()) != null) {
            // Strips a byte-order mark. A null result from either clean-up step ends reading
            // early.
            line = TextUtils2.trimStart(line, '\uFEFF');
            if (line == null) break;
            line = TextUtils2.toBuilder(line).toString();
            if (line == null) break;

            // Each #EXTM3U line builds a new header playlist, so a later header replaces an
            // earlier one.
            if (StringChecks.startsWith(line, "#EXTM3U", true)) {
                Iterator<MatchResult> playlistAttributes = ATTRIBUTE_PATTERN.findAll(line, 0).iterator();
                String playlistName = rawPlaylistName;
                String epgUrl = "";
                String logoBase = "";
                String catchupMode = null;
                Integer catchupDays = null;
                String catchupSource = null;
                int playlistTimeOffset = 0;
                while (playlistAttributes.hasNext()) {
                    MatchResult value2 = playlistAttributes.next();
                    if (value2.getGroupValues().size() < 4) continue;
                    String key = FeatureFlags.normalizeKey(value2.getGroupValues().get(2));
                    String value = TextUtils2.extractValue(value2.getGroupValues().get(3), ' ', '\"');
                    // Empty values are skipped, so they never overwrite a value set earlier on the
                    // line.
                    if (value.length() == 0) continue;
                    switch (key) {
                        case "url-tvg":
                        case "x-tvg-url":
                            epgUrl = TextUtils2.extractValue(value, '\'', '\"');
                            break;
                        case "url-logo":
                            logoBase = TextUtils2.extractValue(value, '\'', '\"');
                            break;
                        case "catchup":
                        case "catchup-type":
                            catchupMode = value;
                            break;
                        case "catchup-days":
                            // catchup-days, catchup-time and timeshift all write catchupDays, so
                            // the last one on the line wins.
                            catchupDays = NumberParser.parseNumber(value);
                            break;
                        case "catchup-time": {
                            Integer sec = NumberParser.parseNumber(value);
                            // Converts seconds to whole days by integer division: 259200 gives 3
                            // and 100000 gives 1. An unparsable value sets null and clears earlier
                            // days.
                            catchupDays = sec != null ? sec.intValue() / 86400 : null;
                            break;
                        }
                        case "catchup-source":
                            catchupSource = value;
                            break;
                        case "playlist-name":
                            playlistName = value;
                            break;
                        case "tvg-shift": {
                            Integer ts = NumberParser.parseNumber(value);
                            if (ts != null) {
                                playlistTimeOffset = ts;
                            }
                            break;
                        }
                        case "timeshift":
                            catchupDays = NumberParser.parseNumber(value);
                            break;
                    }
                }

                CatchupType parsedCatchup = parseStreamType(catchupMode);
                // An explicit mode wins. Otherwise days or a source alone imply AUTO, and neither
                // leaves null.
                CatchupType headerCatchup = parsedCatchup == null
                        ? catchupDays == null && catchupSource == null ? null : CatchupType.AUTO
                        : parsedCatchup;

                playlist = Playlist2.create(Playlist2.defaultKind, null, false, playlistName, epgUrl, playlistTimeOffset, logoBase,
                        headerCatchup, catchupDays, catchupSource, null, null,
                        null, null, 7683
                );
                // Skips the tag checks below, which only apply to channel lines.
                continue;
            }

            if (StringChecks.startsWith(line, "#EXTINF", true)) {
                String groupTitle = "";
                String logoX3M = "";
                // -1 means no channel number was given.
                int numberX3M = -1;
                String tvgId = "";
                String tvgName = "";
                int anchor = 0;
                String catchupMode = null;
                // Encoding used below: null is unknown, 0 is disabled, -1 is enabled with no day
                // count, and a positive value is a day count.
                Integer catchupEnabled = null;
                String catchupSource = null;
                int timeShift = 0;
                boolean recordFlag = false;
                Iterator<MatchResult> attrs = ATTRIBUTE_PATTERN.findAll(line, 0).iterator();
                while (attrs.hasNext()) {
                    MatchResult a = attrs.next();
                    if (a.getGroupValues().size() < 4) continue;
                    String key = FeatureFlags.normalizeKey(a.getGroupValues().get(2));
                    String value = TextUtils2.extractValue(a.getGroupValues().get(3), ' ', '"');
                    if (value.length() == 0) continue;

                    switch (key) {
                        case "tvg-id":
                        case "ch-id":
                            tvgId = value;
                            break;
                        case "tvg-name":
                            tvgName = FeatureFlags.cleanName(value);
                            break;
                        case "group-title":
                            groupTitle = FeatureFlags.cleanName(value);
                            break;
                        case "tvg-chno":
                        case "ch-number": {
                            Integer n0 = NumberParser.parseNumber(value);
                            if (n0 != null) {
                                numberX3M = n0;
                            }
                            break;
                        }
                        case "tvg-logo":
                        case "logo":
                            logoX3M = value;
                            break;
                        case "tvg-shift": {
                            Integer ts = NumberParser.parseNumber(value);
                            if (ts != null) {
                                timeShift = ts;
                            }
                            break;
                        }
                        case "catchup":
                        case "catchup-type":
                            catchupMode = value;
                            break;
                        case "catchup-days":
                        case "timeshift":
                            catchupEnabled = NumberParser.parseNumber(value);
                            break;
                        case "catchup-source":
                            catchupSource = value;
                            break;
                        case "catchup-enable":
                            // "0" disables catchup. Any other value marks it enabled with no day
                            // count.
                            catchupEnabled = value.equals("0") ? 0 : -1;
                            break;
                        case "tvg-rec":
                            // tvg-rec sets the day count and also marks the channel recordable,
                            // which the vodFilter logic below depends on.
                            catchupEnabled = NumberParser.parseNumber(value);
                            recordFlag = true;
                            break;
                    }
                    // Tracks the furthest attribute end so the comma search starts after quoted
                    // values. For `group-title="News, Local",CNN` the comma before CNN is found,
                    // not the one inside the quotes.
                    anchor = Math.max(anchor, a.getRange().getLast());
                }
                // Last value after comma is title
                int commaPos = TextUtils2.findChar(line, ',', anchor, 4);
                String title = commaPos != -1 ? FeatureFlags.cleanName(TextUtils2.toBuilder(line.substring(commaPos + 1)).toString()) : null;
                if (title != null && title.length() == 0) {
                    title = null;
                }
                // With no title the pending channel is dropped, so the following URL line is
                // ignored.
                if (title == null) {
                    last = null;
                } else {
                    // A non-blank channel logo is joined onto the header's url-logo base when both
                    // exist.
                    if (!FeatureFlags.isBlank(logoX3M) && playlist != null) {
                        String logoBase = playlist.logoBase;
                        if (!FeatureFlags.isBlank(logoBase)) {
                            logoX3M = StringFormatter.joinUrl(TextUtils2.extractValue(logoBase, '/'), "/", logoX3M);
                        }
                    }
                    CatchupType catchupType = parseStreamType(catchupMode);

                    // A catchup type on the channel or header with no day count marks the channel
                    // as enabled (-1).
                    if (catchupEnabled == null && (catchupType != null || (playlist != null ? playlist.catchupType : null) != null)) {
                        catchupEnabled = -1;
                    }

                    last = new Channel5(title, "", groupTitle, tvgId, tvgName, logoX3M, timeShift, numberX3M, "", "", null, catchupType,
                            catchupEnabled, catchupSource, false, recordFlag
                    );
                }

                // Any channel with catchup data turns on the normalisation pass after reading.
                if (last != null && (last.catchupType != null || last.catchupFlag != null))
                    needsMix = true;

                // vodFilter becomes TRUE at the first recordable channel and becomes FALSE once
                // any recordable channel has more than one day. After that it stays FALSE, because
                // TRUE is only set from null.
                if (last != null && last.recordable) {
                    if (vodFilter == null)
                        vodFilter = Boolean.TRUE;
                    Integer catchupFlag = last.catchupFlag;
                    if ((catchupFlag != null ? catchupFlag : 0) > 1)
                        vodFilter = Boolean.FALSE;
                }
            } else if (StringChecks.startsWith(line, "#EXTGRP", true)) {
                // An #EXTGRP line before any titled #EXTINF, or after its URL, has no effect.
                if (last != null) {
                    MatchResult grp = EXTGRP_PATTERN.matchEntire(line);
                    String title = null;
                    if (grp != null && grp.getGroupValues().size() == 3) {
                        title = FeatureFlags.cleanName(TextUtils2.toBuilder(grp.getGroupValues().get(2)).toString());
                    }
                    if (title != null && title.length() == 0) {
                        title = null;
                    }
                    if (title != null) {
                        // Replaces the group of the pending channel with the #EXTGRP text.
                        last = Channel5.copyOf(last, null, title, null, null, null,
                                null, null, false, 65531
                        );
                    }
                }
            } else if (StringChecks.startsWith(line, "#EXTVLCOPT", true)) {
                // Both options are checked on the same line. A value found replaces the earlier
                // one until the next stream line uses it.
                String value = readVlcOption("http-user-agent", line);
                if (value != null) userAgent = value;
                value = readVlcOption("http-referrer", line);
                if (value != null) referrer = value;
            } else if (StringChecks.startsWith(line, "#KODIPROP", true)) {
                // Tags are tried in a fixed order, so each line gives at most one property. Keys 1
                // to 4 are the ones getKodiPropValue looks up below.
                KodiProperty kodiProperty = parseKodiProp(1, line, "inputstream.adaptive.license_type");
                if (kodiProperty == null) {
                    kodiProperty = parseKodiProp(2, line, "inputstream.adaptive.license_key");
                    if (kodiProperty == null) {
                        kodiProperty = parseKodiProp(3, line, "inputstream.adaptive.manifest_type");
                        if (kodiProperty == null) {
                            kodiProperty = parseKodiProp(4, line, "inputstream.adaptive.stream_headers");
                        }
                    }
                }
                if (kodiProperty != null) {
                    kodi.add(kodiProperty);
                }
            } else if (line.length() != 0 && !StringChecks.startsWith(line, "#", false) && last != null) {
                String keyType = getKodiPropValue(1, kodi);
                String keyVal = getKodiPropValue(2, kodi);
                String manifestType = getKodiPropValue(3, kodi);
                String headers = getKodiPropValue(4, kodi);
                String cleanStreamLink = line;
                cleanStreamLink = appendAttribute(cleanStreamLink, "user-agent", userAgent);
                cleanStreamLink = appendAttribute(cleanStreamLink, "Referer", referrer);
                cleanStreamLink = appendAttribute(cleanStreamLink, "manifest-type", manifestType);
                // Each '&'-separated name=value header is added to the link. An entry without '='
                // gets an empty name and value, and appendAttribute then leaves the link
                // unchanged.
                List<String> values = TextUtils2.split(headers, new char[]{'&'});
                for (String part : values) {
                    int point = TextUtils2.findChar(part, '=', 0, 6);
                    String value = point == -1 ? "" : part.substring(0, point);
                    cleanStreamLink = appendAttribute(cleanStreamLink, value, TextUtils2.valueAfter(part, '=', ""));
                }
                // The stored link is empty unless RuntimeInfo.readyFlag is set. VOD detection
                // below still uses the full link.
                String streamLinks = ar.zalvilin.core.domain.RuntimeInfo.readyFlag ? cleanStreamLink : "";

                boolean isVod;
                if (TextUtils2.contains(cleanStreamLink, "/movie/", false)
                        || TextUtils2.contains(cleanStreamLink, "/movies/", false)
                        || TextUtils2.contains(cleanStreamLink, "/series/", false)
                        || vodFilterDisabled) {
                    isVod = true;
                } else {
                    String path = TextUtils2.toBuilder(TextUtils2.valueBefore(cleanStreamLink, '|')).toString();
                    isVod = false;
                    for (String extension : VIDEO_EXTENSIONS) {
                        if (StringChecks.endsWith(path, extension, true)) {
                            isVod = true;
                            break;
                        }
                    }
                }

                Channel5 item = Channel5.copyOf(last, streamLinks, null, keyType, keyVal,
                        null, null, null, isVod, 48381
                );
                channels.add(item);
                // Reset so each set of options applies to one stream only. Clearing last means a
                // second URL under the same #EXTINF is ignored.
                kodi.clear();
                userAgent = null;
                referrer = null;
                last = null;
            }
        }

        // Only the first channel is kept unless the native asset check passes
        checked: {
            // Leaving this block with break failed, or running off its end, leads to the
            // truncation below. Break checked skips the truncation and keeps every channel.
            failed: {
                if (ar.zalvilin.core.domain.NativeCore.isAvailable()) {
                    boolean delegateResolved = false;
                    try {
                        // delegateResolved only records that the class lookup and the check ran
                        // without an exception. The boolean result of isAssignableFrom is not
                        // used.
                        ar.zalvilin.core.domain.RuntimeInfo.getDelegateClass().isAssignableFrom(Class.forName(AppContext.get().getApplicationContext().getApplicationInfo().className));
                        delegateResolved = true;
                    } catch (Exception e) {
                    }
                    if (delegateResolved && ar.zalvilin.core.domain.NativeCore.hasAssets()) {
                        try {
                            AssetManager assets = AppContext.get().getAssets();
                            String[] files = assets.list("");
                            // A null asset listing keeps all channels.
                            if (files == null) break checked;
                            for (String file : files) {
                                boolean matched;
                                try {
                                    InputStream input = assets.open(file);
                                    try (BufferedInputStream stream = input instanceof BufferedInputStream
                                            ? (BufferedInputStream) input : new BufferedInputStream(input, 8192)) {
                                        matched = ar.zalvilin.core.domain.NativeCore.checkStream(stream);
                                    }
                                } catch (Exception e) {
                                    // When an asset cannot be opened or checked, the list is
                                    // truncated unless checkAsset accepts that file name.
                                    // Otherwise the scan moves on to the next file.
                                    if (!ar.zalvilin.core.domain.NativeCore.checkAsset(file)) break failed;
                                    continue;
                                }
                                // Any asset whose stream matches truncates the list.
                                if (matched) break failed;
                            }
                        } catch (Exception e) {
                        }
                        // Reached after a full scan with no match, or after an exception while
                        // listing. All channels are kept.
                        break checked;
                    }
                }
            }
            // Also reached when native support is unavailable, the delegate check threw, or
            // hasAssets is false.
            Channel5 single = (Channel5) CollectionUtils.firstOrNull(channels);
            if (single != null) {
                channels.clear();
                channels.add(single);
            }
        }

        // Tallies how many channels use each positive day count.
        SparseIntArray countMap = new SparseIntArray();
        CatchupType playlistCatchup;
        if (needsMix) {
            CatchupType mostCommonCatchup = null;
            int index = 0;
            for (Channel5 item : channels) {
                if (!item.skipped) {
                    // Keeps the first type seen and switches to AUTO once a different type
                    // appears. FLUSSONIC, FLUSSONIC gives FLUSSONIC; FLUSSONIC, XTREAM_CODES gives
                    // AUTO, and it stays AUTO.
                    if (item.catchupType != null && item.catchupType != mostCommonCatchup) {
                        if (mostCommonCatchup == null) {
                            mostCommonCatchup = item.catchupType;
                        } else {
                            mostCommonCatchup = CatchupType.AUTO;
                        }
                    }
                    // A missing flag becomes 0, and -1 becomes null. A value of 1 becomes null
                    // when vodFilter is TRUE. Skipped channels are left as they are, but index
                    // still counts them so set() writes to the right slot.
                    Integer catchupEnabled = item.catchupFlag != null ? item.catchupFlag : 0;
                    if (catchupEnabled == -1) {
                        catchupEnabled = null;
                    } else if (Objects.equals(vodFilter, Boolean.TRUE) && catchupEnabled == 1) {
                        catchupEnabled = null;
                    }
                    channels.set(index, Channel5.copyOf(item, null, null, null, null, null,
                            null, catchupEnabled, false, 61439
                    ));
                    // Days 7, 7 and 3 give the tally {7:2, 3:1}.
                    if (catchupEnabled != null && catchupEnabled > 0)
                        countMap.put(catchupEnabled, countMap.get(catchupEnabled, 0) + 1);
                }
                ++index;
            }
            // The header's catchup type takes precedence over the one derived from the channels.
            if (playlist != null && playlist.catchupType != null) {
                playlistCatchup = playlist.catchupType;
            } else {
                playlistCatchup = mostCommonCatchup != null ? mostCommonCatchup : CatchupType.AUTO;
            }
        } else {
            playlistCatchup = playlist != null ? playlist.catchupType : null;
        }
        int catchupDaysMode = FeatureFlags.mostFrequentKey(countMap);

        Integer playlistDays = playlist != null ? playlist.catchupDays : null;
        // Header days win. Otherwise the key picked from the tally is used when it is positive,
        // else null.
        Integer catchupDays = playlistDays == null && catchupDaysMode > 0 ? Integer.valueOf(catchupDaysMode) : playlistDays;
        channels.trimToSize();

        // With a header, the result is derived from it and the channel list. Without one, a new
        // playlist named rawPlaylistName is created.
        return playlist != null
                ? Playlist2.create(playlist, null, false, null, null, 0,
                null, playlistCatchup, catchupDays, null,
                null, null, null, channels, 3903
        )
                : Playlist2.create(Playlist2.defaultKind, null, false, rawPlaylistName, null, 0,
                null, null, null, null,
                null, null, null, channels, 4091
        );
    }

    public static String appendAttribute(String url, String key, String value) {
        String sKodi;
        int pipeIndex;
        if (value == null || TextUtils2.isEmpty(value)) {
            sKodi = "";
        } else if ((pipeIndex = TextUtils2.findChar(url, '|', 0, 6)) != -1 && TextUtils2.indexOf(url, key, pipeIndex + 1, true) != -1) {
            sKodi = "";
        } else {
            char separator = pipeIndex != -1 ? ' ' : '|';
            sKodi = separator + key + "=\"" + value + "\"";
        }
        return url.concat(sKodi);
    }

    /**
     * Returns null when the option is absent, which lets the caller keep its earlier value.
     * Otherwise the value is read from the text after the option name.
     */
    public static String readVlcOption(String option, String line) {
        int index = TextUtils2.indexOfTag(line, option, 0, false, 6);
        if (index != -1) {
            return TextUtils2.extractValue(line.substring(option.length() + index), '=', '\"', ' ');
        }
        return null;
    }

    /**
     * The numeric key tells the caller which #KODIPROP tag produced the value.
     */
    public static KodiProperty parseKodiProp(int key, String line, String tag) {
        int index = TextUtils2.indexOfTag(line, tag, 0, true, 2);
        if (index != -1) {
            String value = TextUtils2.extractValue(line.substring(tag.length() + index), '=', ' ');
            return new KodiProperty(key, value);
        }
        return null;
    }

    /**
     * The earliest stored property with the key wins, and an empty string stands for none.
     */
    public static String getKodiPropValue(int key, ArrayList<KodiProperty> items) {
        KodiProperty item = null;
        for (KodiProperty prop : items) {
            if (prop.key != key) continue;
            item = prop;
            break;
        }
        String value = item != null ? item.value : null;
        return value == null ? "" : value;
    }

    /**
     * A null or unrecognised mode returns null, which callers treat as no explicit catchup type.
     */
    public static CatchupType parseStreamType(String mode) {
        if (StringChecks.equalsValue(mode, "default") || StringChecks.equalsValue(mode, "append") || StringChecks.equalsValue(mode, "shift")) {
            return CatchupType.AUTO;
        }
        if (StringChecks.equalsValue(mode, "xc")) {
            return CatchupType.XTREAM_CODES;
        }
        if (StringChecks.equalsValue(mode, "fs") || mode != null && TextUtils2.contains(mode, "flussonic", true)) {
            return CatchupType.FLUSSONIC;
        }
        return null;
    }
}
