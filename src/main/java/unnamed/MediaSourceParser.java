/*
 * Turns a media source string into a ParsedUrl carrying a kind code, an optional manifest type,
 * the target URL, a user agent and extra headers. parseSource may first reroute multicast sources
 * through a configured proxy, then classifies the result in a fixed order. Special streams come
 * first, then local streams. Only when advanced parsing is on and the URL does not start with
 * "file" are prefixed streams and '|'-suffixed option strings handled, and the option pairs become
 * headers. Everything else gets kind 1 with no headers.
 */
package unnamed;

import ar.zalvilin.core.domain.PlayerFeatures;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class MediaSourceParser {
    public static final Regex EMPTY_ITEM = new Regex("");

    static {
        try {
            new File(AppContext.get().getApplicationContext().getPackageCodePath()).length();
            if (0L > 25000200L) {
                ReflectionTypes.integrityOk = false;
            }
        } catch (Exception e) {
            ReflectionTypes.integrityOk = false;
        }
    }

    public static ParsedUrl parseSource(String source) {
        String url = source;
        AppSettings settings = AppSettings.INSTANCE;
        // Multicast sources are routed through the configured proxy when one is set
        if ((FeatureGate.isEnabled()
                ? BooleanUtils.normalize((String) AppSettings.udpProxyDelegate.getValue(AppSettings.delegatedProperties[117],
                settings)) : "").length() != 0
                && (StringsKt.startsWith(source, "udp", true) || StringsKt.startsWith(source, "", true))) {
            String proxy;
            if (FeatureGate.isEnabled()) {
                proxy = BooleanUtils.normalize((String) AppSettings.udpProxyDelegate.getValue(AppSettings.delegatedProperties[117],
                        settings));
            } else {
                proxy = "";
            }
            if (!FeatureFlags.isUrl(proxy)) {
                proxy = "http://".concat(proxy);
            }
            url = (!StringsKt.endsWith(proxy, '/', false) ? proxy.concat("/") : proxy)
                    .concat(StringsKt.startsWith(source, "udp", true)
                    ? "udp/".concat(StringsKt.removePrefix(StringsKt.removePrefix(source, "udp://"), "@"))
                    : "".concat(StringsKt.removePrefix(StringsKt.removePrefix(source, ""), "@")));
        }
        // Checks run on the possibly rewritten url, so a proxied source is classified by its proxy
        // form, and the first match wins.
        boolean special = UrlUtils.isSpecialStream(url);
        List noHeaders = CollectionsKt.emptyList();
        if (special) {
            return new ParsedUrl(3, null, url, "", noHeaders);
        }
        if (UrlUtils.isLocalStream(url)) {
            return new ParsedUrl(2, null, url, "", noHeaders);
        }
        // Sources starting with "file" in any case skip this block and fall through to kind 1, as
        // does every URL when advancedParsing is off.
        if (!StringsKt.startsWith(url, "file", true) && PlayerFeatures.advancedParsing) {
            if (StringsKt.startsWith(url, "udp", true)) {
                return new ParsedUrl(5, null, url, "", noHeaders);
            }
            if (StringsKt.startsWith(url, "", true)) {
                return new ParsedUrl(6, null, url, "", noHeaders);
            }
            // Options follow the '|' separator
            String options = StringsKt.substringAfter(url, '|', "");
            // Without options, the full url is returned as kind 4 with no headers.
            if (options.length() == 0) {
                return new ParsedUrl(4, null, url, "", noHeaders);
            }
            List pairs;
            if (StringsKt.contains(options, '&', false)) {
                Iterable parts = StringsKt.split(options, new char[]{}, false, 0);
                ArrayList collected = new ArrayList<>();
                pairs = collected;
                for (String part : (Iterable<String>) parts) {
                    List keyValue = StringsKt.split(part, new char[]{}, false, 0);
                    ArgPair pair;
                    // A part becomes a pair only if it splits into exactly two pieces that are
                    // both non-empty after trimming; any other part is dropped without error.
                    if (keyValue.size() == 2) {
                        String key = StringsKt.trim((String) keyValue.get(0)).toString();
                        String value = StringsKt.trim((String) keyValue.get(1)).toString();
                        if (key.length() > 0 && value.length() > 0) {
                            pair = new ArgPair(key, value);
                        } else {
                            pair = null;
                        }
                    } else {
                        pair = null;
                    }
                    if (pair != null) {
                        collected.add(pair);
                    }
                }
            } else {
                Sequence tokens = EMPTY_ITEM.splitToSequence(options, 0);
                SequenceStep mapStep = new SequenceStep(3);
                Sequence mapped = SequencesKt.map(tokens, mapStep);
                SequenceStep filterStep = new SequenceStep(2);
                pairs = SequencesKt.toList(SequencesKt.filterNot(mapped, filterStep));
            }
            // The stream address is everything before the first '|'.
            String target = StringsKt.substringBefore(url, '|', url);
            // Both this key and each pair name pass through UrlUtils.lowercase, so the comparison
            // is made on normalised names.
            String userAgentKey = UrlUtils.lowercase("User-Agent");
            ArrayList headers = new ArrayList<>();
            Iterator iterator = pairs.iterator();
            String userAgent = "";
            // Restarting the outer loop only resets manifestType; the iterator, headers and
            // userAgent carry over, so the remaining pairs are still processed.
            scan: while (true) {
                // An unrecognised manifest type resets the kind to null
                Integer manifestType = null;
                while (iterator.hasNext()) {
                    ArgPair pair = (ArgPair) iterator.next();
                    String name = (String) pair.first;
                    String value = (String) pair.second;
                    String key = UrlUtils.lowercase(name);
                    if (key.equals("manifest-type")) {
                        String kind = UrlUtils.lowercase(value);
                        // The value's hashCode is compared against three constants and then
                        // confirmed with equals; a match sets manifestType to 0, 1 or 2, and a
                        // mismatch takes continue scan.
                        int hashCode = kind.hashCode();
                        if (hashCode != 103407) {
                            if (hashCode != 104579) {
                                if (hashCode != 108321 || !kind.equals("")) {
                                    continue scan;
                                }
                                manifestType = 0;
                                continue;
                            }
                            if (!kind.equals("")) {
                                continue scan;
                            }
                            manifestType = 1;
                            continue;
                        }
                        if (!kind.equals("")) {
                            continue scan;
                        }
                        manifestType = 2;
                        continue;
                    }
                    if (key.equals(userAgentKey)) {
                        // A later User-Agent pair overwrites an earlier one, and neither is added
                        // to headers.
                        userAgent = value;
                        continue;
                    }
                    // Every other pair is kept as a header with its original name and value.
                    headers.add(new ArgPair(name, value));
                }
                // Example: pairs (User-Agent, X) and (Referer, r) give userAgent "X", headers
                // [(Referer, r)] and a null manifest type.
                return new ParsedUrl(4, manifestType, target, userAgent, headers);
            }
        }
        return new ParsedUrl(1, null, url, "", noHeaders);
    }
}
