package unnamed;

import ar.zalvilin.core.domain.PlayerFeatures;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MediaSourceParser {
    public static final CharsetHolder EMPTY_ITEM = new CharsetHolder(0, "");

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
                ? StringNormalizer.normalize((String) AppSettings.udpProxyDelegate.getValue(AppSettings.delegatedProperties[117],
                settings)) : "").length() != 0
                && (TextMatching.startsWith(source, "udp", true) || TextMatching.startsWith(source, "", true))) {
            String proxy;
            if (FeatureGate.isEnabled()) {
                proxy = StringNormalizer.normalize((String) AppSettings.udpProxyDelegate.getValue(AppSettings.delegatedProperties[117],
                        settings));
            } else {
                proxy = "";
            }
            if (!UrlUtils.hasScheme(proxy)) {
                proxy = "http://".concat(proxy);
            }
            url = (!TextOps.endsWith(proxy, '/') ? proxy.concat("/") : proxy)
                    .concat(TextMatching.startsWith(source, "udp", true)
                    ? "udp/".concat(TextOps.removePrefix(TextOps.removePrefix(source, "udp://"), "@"))
                    : "".concat(TextOps.removePrefix(TextOps.removePrefix(source, ""), "@")));
        }
        boolean special = UrlUtils.isSpecialStream(url);
        EmptyArgList noHeaders = EmptyArgList.INSTANCE;
        if (special) {
            return new ParsedUrl(3, null, url, "", noHeaders);
        }
        if (UrlUtils.isLocalStream(url)) {
            return new ParsedUrl(2, null, url, "", noHeaders);
        }
        if (!TextMatching.startsWith(url, "file", true) && PlayerFeatures.advancedParsing) {
            if (TextMatching.startsWith(url, "udp", true)) {
                return new ParsedUrl(5, null, url, "", noHeaders);
            }
            if (TextMatching.startsWith(url, "", true)) {
                return new ParsedUrl(6, null, url, "", noHeaders);
            }
            // Options follow the '|' separator
            String options = TextOps.substringAfter(url, '|', "");
            if (options.length() == 0) {
                return new ParsedUrl(4, null, url, "", noHeaders);
            }
            List pairs;
            if (TextOps.contains(options, '&')) {
                Iterable parts = TextOps.split(options, new char[]{});
                ArrayList collected = new ArrayList<>();
                pairs = collected;
                for (String part : (Iterable<String>) parts) {
                    List keyValue = TextOps.split(part, new char[]{});
                    ArgPair pair;
                    if (keyValue.size() == 2) {
                        String key = TextOps.trim((String) keyValue.get(0)).toString();
                        String value = TextOps.trim((String) keyValue.get(1)).toString();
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
                SequenceNode tokens = CharsetHolder.split(EMPTY_ITEM, options);
                SequenceStep mapStep = new SequenceStep(3);
                SequenceNode mapped = new SequenceNode(tokens, mapStep, 2);
                SequenceStep filterStep = new SequenceStep(2);
                pairs = SequenceCollect.toList(new FilterSequence(mapped, false, filterStep));
            }
            String target = TextOps.substringBefore(url, '|');
            String userAgentKey = UrlUtils.lowercase("User-Agent");
            ArrayList headers = new ArrayList<>();
            Iterator iterator = pairs.iterator();
            String userAgent = "";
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
                        userAgent = value;
                        continue;
                    }
                    headers.add(new ArgPair(name, value));
                }
                return new ParsedUrl(4, manifestType, target, userAgent, headers);
            }
        }
        return new ParsedUrl(1, null, url, "", noHeaders);
    }
}
