/*
 * Builds channel entries with default values, cleans channel titles by removing configured
 * prefixes and words, turns optional duration fields into seconds, splits comma-separated
 * settings, and compares two entries for sorting. The title cleaner reads two settings strings and
 * splits each through splitCommaList. It keeps each split result in a volatile cache paired with
 * the raw string it came from. A cache is rebuilt only when the setting text changes. compareItems
 * applies its criteria in a fixed order: pinned state, catchup start time, the chosen sorting
 * kind, and last an id tiebreak.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public abstract class ParsingUtils {
    /**
     * Holds the last raw prefix setting together with its split list. The pair is replaced as a
     * whole object, so a reader never sees a string from one setting value matched with a list
     * from another.
     */
    public static volatile ArgPair prefixCache;
    public static volatile ArgPair wordCache;

    /**
     * Passes each argument into its slot of the Channel2 constructor. Every other slot gets a
     * fixed default such as 0, -1, "", null, true/false or DisplayMode.UNSET.
     */
    public static final Channel2 createEntry(long playlistId, Integer duration, Long groupId, String catchupSource, String rawUrl, String timeshift, Long timelineId, String catchupId, Integer historyDays, int userAgent) {
        return new Channel2(0L, playlistId, duration, groupId, catchupSource, null, rawUrl, timeshift, timelineId, catchupId, "", 0, -1, "", "", null, null, historyDays, null, null, userAgent, true, false, false, 0L, null, 0, 0L, 0L, null, null, null, DisplayMode.UNSET, null, "", null, null, "", null, null, null, null);
    }

    /**
     * Returns the title unchanged when AndroidScopes.enabled is false or the names editor is off.
     * A non-null defaultChannelName is returned as is, and no stripping is done on it.
     */
    public static final String stripIgnoredPrefixes(String title, String defaultChannelName) {
        if (AndroidScopes.enabled) {
            if (defaultChannelName != null) {
                return defaultChannelName;
            }

            AppSettings settings = AppSettings.instance;
            if (settings.isChannelNamesEditorEnabled()) {
                String rawPrefixes = TextUtils2.trim(BooleanUtils.normalize((String) AppSettings.ignoredPrefixesDelegate.read(AppSettings.delegatedProperties[231], settings))).toString();
                ArgPair cache = prefixCache;
                List splitPrefixes;
                // The cache is checked by string equality, so the list is re-split only after the
                // setting text changes.
                if (Intrinsics.areEqual(cache.first, rawPrefixes)) {
                    splitPrefixes = (List) cache.second;
                } else {
                    splitPrefixes = splitCommaList(rawPrefixes);
                    prefixCache = new ArgPair(rawPrefixes, splitPrefixes);
                }

                if (!splitPrefixes.isEmpty()) {
                    // Strip matching prefixes one after another until none matches the start of the title
                    while (true) {
                        // The iterator restarts from the first prefix after each strip. This lets
                        // prefixes be removed in any order, e.g. "UK | News" with prefixes "UK"
                        // and "|" becomes "| News" and then "News".
                        Iterator prefix = splitPrefixes.iterator();
                        String strippedTitle;
                        do {
                            if (!prefix.hasNext()) {
                                strippedTitle = null;
                                break;
                            }

                            strippedTitle = (String) prefix.next();
                            // A prefix that begins with a letter or digit gets a trailing space,
                            // so it must match a whole leading word: "HD" strips "HD News" but not
                            // "HDTV". A symbol prefix such as "|" matches with no space after it.
                            if (strippedTitle.length() > 0 && Character.isLetterOrDigit(TextUtils2.firstChar(strippedTitle))) {
                                strippedTitle = strippedTitle.concat(" ");
                            }

                            // Empty prefixes are treated as no match. Otherwise every title would
                            // match, and the loop would never end.
                            if (strippedTitle.length() <= 0 || !StringChecks.startsWith(title, strippedTitle, true)) {
                                strippedTitle = null;
                            }
                        } while (strippedTitle == null);

                        if (strippedTitle == null) {
                            break;
                        }

                        // Trimming after dropping the matched length clears the gap before the
                        // next prefix, so the next pass can match it at position 0.
                        title = TextUtils2.trim(TextUtils2.drop(strippedTitle.length(), title)).toString();
                    }
                }

                AppSettings currentSettings = AppSettings.instance;
                String rawWords = TextUtils2.trim(BooleanUtils.normalize((String) AppSettings.ignoredWordsDelegate.read(AppSettings.delegatedProperties[232], currentSettings))).toString();
                ArgPair expected = wordCache;
                List splitWords;
                if (Intrinsics.areEqual(expected.first, rawWords)) {
                    splitWords = (List) expected.second;
                } else {
                    splitWords = splitCommaList(rawWords);
                    wordCache = new ArgPair(rawWords, splitWords);
                }

                // Ignored words are handed to AndroidScopes.applyPrefixes only when at least one
                // is configured.
                return !splitWords.isEmpty() ? AndroidScopes.applyPrefixes(title, splitWords, null, 4) : title;
            }
        }

        return title;
    }

    /**
     * Uses the first of inputName and idx that is non-null, and then size if it is non-zero, each
     * as minutes. Note that an inputName of 0 yields 0, whereas a size of 0 is skipped. When none
     * applies, key is used as hours, or name when key is 0; e.g. key 0 and name 2 give 7200.
     * Multiplying by 60L widens to long before any overflow.
     */
    public static final long resolveDurationSeconds(Integer inputName, Integer idx, Integer size, int key, int name) {
        if (inputName != null) {
            return inputName.intValue() * 60L;
        }

        if (idx != null) {
            return idx.intValue() * 60L;
        }

        if (size != null && size.intValue() != 0) {
            return size.intValue() * 60L;
        }

        int hours = 0 == key ? name : key;
        return TimeUnit.HOURS.toSeconds(hours);
    }

    /**
     * An empty string returns the shared Lists.EMPTY. Otherwise items are trimmed, blanks are
     * dropped, and duplicates are removed with the first occurrence kept, so " a, ,b,a" becomes
     * "a","b". Finally the list is sorted with IndexComparator(4).
     */
    public static final List splitCommaList(String value) {
        if (value.length() == 0) {
            return Lists.EMPTY;
        }

        Iterable split = TextUtils2.split(value, new String[]{","});
        ArrayList trimmed = new ArrayList<>(ArrayUtils.sizeOrDefault(split, 10));

        for (String item : (Iterable<String>) split) {
            trimmed.add(TextUtils2.trim(item).toString());
        }

        ArrayList filtered = new ArrayList<>();
        Iterator unique = trimmed.iterator();

        while (unique.hasNext()) {
            Object item = unique.next();
            String it = (String) item;
            if (it.length() > 0) {
                filtered.add(item);
            }
        }

        return CollectionUtils.sortedWith(CollectionUtils.toList(new LinkedHashSet<>(filtered)), new IndexComparator(4));
    }

    /**
     * A null or empty input gives an empty set. Unlike splitCommaList, this keeps empty strings
     * after trimming, so "a,,b" gives {"a","","b"}. It does not sort, and the HashSet has no
     * defined order.
     */
    public static final Set splitCommaSet(String str) {
        if (str != null && str.length() != 0) {
            Iterable split = TextUtils2.split(str, new String[]{","});
            HashSet destination = new HashSet<>();

            for (String item : (Iterable<String>) split) {
                String trimmed = TextUtils2.trim(item).toString();
                destination.add(trimmed);
            }

            return destination;
        } else {
            return Collections.emptySet();
        }
    }

    /**
     * Returns a comparator-style result, where a negative value places the left entry first. Every
     * branch falls through to the id tiebreak at the end, so only entries with the same id compare
     * as 0.
     */
    public static final int compareItems(ChannelsSorting kind, ChannelsSorting secondary, int serverOffsetSec, boolean prioritizePinned, boolean sortByCatchup, Map pinnedOverrides, long leftId, boolean isPinnedDefault, String leftTitle, long leftStartTs, String tsUrl, Integer serverOffsetOverride, Integer sortOrderLeft, Integer sortOrderRight, int leftIndex, Integer rightExpiresTs, long leftLastUpdated, long rightId, boolean rightPinnedDefault, String rightTitle, long rightStartTs, String rightTitle2, Integer rightPosition, Integer rightPosition2, Integer serverRank, int secondaryIndex, Integer duration, long rightLastUpdated) {
        int secondary2;

        // Pinned entries first, overrides take precedence over the defaults
        if (prioritizePinned && kind != ChannelsSorting.MANUAL) {
            Boolean leftOverride;
            // A per-id override in pinnedOverrides, looked up by the boxed id, wins over the
            // entry's default pinned flag.
            boolean isPinnedLeft = (pinnedOverrides != null && (leftOverride = (Boolean) pinnedOverrides.get(leftId)) != null) ? leftOverride : isPinnedDefault;
            Boolean rightOverride;
            boolean isPinnedRight = (pinnedOverrides != null && (rightOverride = (Boolean) pinnedOverrides.get(rightId)) != null) ? rightOverride : rightPinnedDefault;
            // The right value is compared before the left, so pinned entries sort first: left
            // pinned and right not gives compare(false, true) = -1.
            secondary2 = Boolean.compare(isPinnedRight, isPinnedLeft);
            if (secondary2 != 0) {
                return secondary2;
            }
        }

        // When sortByCatchup is set, start times decide before the sorting kind does. MANUAL is
        // exempt, and equal timestamps skip the call.
        if (sortByCatchup && kind != ChannelsSorting.MANUAL && leftStartTs != rightStartTs) {
            secondary2 = CatchupUtils.compareEntries(serverOffsetSec, leftStartTs, tsUrl, serverOffsetOverride, rightStartTs, rightTitle2, rightPosition);
            if (secondary2 != 0) {
                return secondary2;
            }
        }

        int typeRank = 0;

        // The branches depend on ChannelsSorting declaration order, so reordering its constants
        // changes which branch runs. Ordinal 0 and any ordinal above 5 give 0 here and leave only
        // the id tiebreak.
        switch (kind.ordinal()) {
            case 1:
                // A missing position becomes Integer.MAX_VALUE, so entries with no position go
                // after positioned ones. Ties fall to the index pair and then to the start time,
                // unless the start time was already compared above.
                secondary2 = Intrinsics.compare(sortOrderLeft != null ? sortOrderLeft.intValue() : sortOrderRight != null ? sortOrderRight.intValue() : Integer.MAX_VALUE, rightPosition2 != null ? rightPosition2.intValue() : serverRank != null ? serverRank.intValue() : Integer.MAX_VALUE);
                if (secondary2 == 0) {
                    secondary2 = Intrinsics.compare(leftIndex, secondaryIndex);
                    if (secondary2 == 0 && !sortByCatchup && leftStartTs != rightStartTs) {
                        secondary2 = CatchupUtils.compareEntries(serverOffsetSec, leftStartTs, tsUrl, serverOffsetOverride, rightStartTs, rightTitle2, rightPosition);
                    }
                }
                break;

            case 2:
                secondary2 = leftTitle.compareToIgnoreCase(rightTitle);
                if (secondary2 == 0 && !sortByCatchup && leftStartTs != rightStartTs) {
                    secondary2 = CatchupUtils.compareEntries(serverOffsetSec, leftStartTs, tsUrl, serverOffsetOverride, rightStartTs, rightTitle2, rightPosition);
                }
                break;

            case 3:
                // Arguments are reversed, so the most recently updated entry comes first. Ties
                // then follow the same chain as case 1.
                secondary2 = Intrinsics.compare(rightLastUpdated, leftLastUpdated);
                if (secondary2 == 0) {
                    secondary2 = Intrinsics.compare(sortOrderLeft != null ? sortOrderLeft.intValue() : sortOrderRight != null ? sortOrderRight.intValue() : Integer.MAX_VALUE, rightPosition2 != null ? rightPosition2.intValue() : serverRank != null ? serverRank.intValue() : Integer.MAX_VALUE);
                    if (secondary2 == 0) {
                        secondary2 = Intrinsics.compare(leftIndex, secondaryIndex);
                        if (secondary2 == 0 && !sortByCatchup && leftStartTs != rightStartTs) {
                            secondary2 = CatchupUtils.compareEntries(serverOffsetSec, leftStartTs, tsUrl, serverOffsetOverride, rightStartTs, rightTitle2, rightPosition);
                        }
                    }
                }
                break;

            case 4:
                // When both values are present they are compared. If only rightExpiresTs is
                // present, the result is -1; if only duration is present, it is 1; if both are
                // null, it is 0.
                if (rightExpiresTs != null && duration != null) {
                    typeRank = Intrinsics.compare(rightExpiresTs, duration);
                } else if (rightExpiresTs == null) {
                    if (duration != null) {
                        typeRank = 1;
                    }
                } else {
                    typeRank = -1;
                }

                if (typeRank == 0 && secondary != ChannelsSorting.MANUAL) {
                    // On a tie, the comparison reruns with secondary as both the kind and the
                    // fallback.
                    secondary2 = compareItems(secondary, secondary, serverOffsetSec, prioritizePinned, sortByCatchup, pinnedOverrides, leftId, isPinnedDefault, leftTitle, leftStartTs, tsUrl, serverOffsetOverride, sortOrderLeft, sortOrderRight, leftIndex, rightExpiresTs, leftLastUpdated, rightId, rightPinnedDefault, rightTitle, rightStartTs, rightTitle2, rightPosition, rightPosition2, serverRank, secondaryIndex, duration, rightLastUpdated);
                } else {
                    secondary2 = typeRank;
                }
                break;

            case 5:
                // Reversed arguments give descending id order.
                secondary2 = Intrinsics.compare(rightId, leftId);
                break;

            default:
                secondary2 = 0;
        }

        return secondary2 == 0 ? Intrinsics.compare(leftId, rightId) : secondary2;
    }

    static {
        // Both caches start non-null, so the first lookup in stripIgnoredPrefixes can read .first
        // with no null check.
        List emptyList = Lists.EMPTY;
        prefixCache = new ArgPair("", emptyList);
        wordCache = new ArgPair("", emptyList);
    }
}
