/*
 * Implements one two-argument function whose behaviour depends on mode, both driven by the same
 * list of strings. Mode 0 compares two Channels by where their names sit in the list, giving an
 * ordering for sorting. Any other mode searches a character sequence from a start index. It
 * returns the earliest position where any listed string occurs, paired with the matched length, or
 * null when nothing matches.
 */
package unnamed;

import ar.zalvilin.core.data.network.stalker.Channel;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.ranges.IntProgression;

public final class ChannelListMatcher implements SuspendFunction2 {

    /**
     * Strings the function works against: the name order for mode 0, the candidates to search for
     * otherwise; list order settles ties in both.
     */
    public final List items;

    /**
     * 0 selects the channel comparison; every other value selects the substring search.
     */
    public final int mode;

    public ChannelListMatcher(int i, List list) {
        this.mode = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return switch (mode) {
            case 0 -> {
                Channel channel = (Channel) obj;
                Channel channel2 = (Channel) obj1;
                // Example with items ["A", "B"]: names "A" and "B" give 0 - 1 = -1, "B" and an
                // unlisted "X" give -1, and two unlisted names give 0 because both indices are
                // equal.
                int indexIn = CoroutineLauncher.indexIn(channel.name, items);
                int indexIn2 = CoroutineLauncher.indexIn(channel2.name, items);
                // Channels missing from the list sort after the listed ones
                yield indexIn == indexIn2 ? 0 : indexIn == -1 ? 1 : indexIn2 == -1 ? -1 : indexIn - indexIn2;
            }
            default -> {
                // Earliest occurrence of any item at or after the start index, as (index, length)
                CharSequence charSequence = (CharSequence) obj;
                // The second argument is the index the search starts from.
                int intValue = ((Integer) obj1).intValue();
                ArgPair found;
                search: {
                    // A single candidate goes through TextUtils2.indexOf, and that candidate is
                    // kept as the matched string.
                    if (items.size() == 1) {
                        List list = items;
                        if (list.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (list.size() != 1) {
                            Logger2.warn("List has more than one element.");
                            yield null;
                        }
                        String str = (String) list.get(0);
                        int indexOf = TextUtils2.indexOf(charSequence, str, intValue, false, 4);
                        found = indexOf >= 0 ? new ArgPair(Integer.valueOf(indexOf), str) : null;
                    } else {
                        // A negative start is treated as 0; the range runs up to and including the
                        // sequence length, so with String.regionMatches the final position can
                        // only match an empty candidate.
                        int start = intValue < 0 ? 0 : intValue;
                        IntProgression progression = IntProgression.Companion.fromClosedRange(start, charSequence.length(), 1);
                        int step = progression.getStep();
                        int last = progression.getLast();
                        if (charSequence instanceof String) {
                            // When start is past the length the range is empty and the result is
                            // null: with text "abc" and start 5, last is 3, so no position is
                            // tried.
                            if ((step <= 0 || start > last) && (step >= 0 || last > start)) {
                                found = null;
                                break search;
                            }
                            // Positions are tried in order, and at each one the candidates in list
                            // order; the first candidate that matches wins, not the longest. With
                            // items ["ab", "abc"] and text "xabc" from 0, position 0 fails and
                            // position 1 matches "ab", giving (1, "ab").
                            while (true) {
                                Iterator it = items.iterator();
                                String match = null;
                                while (it.hasNext()) {
                                    String candidate = (String) it.next();
                                    // String.regionMatches returns false when the candidate would
                                    // run past the text, so no bounds check is needed before it.
                                    if (candidate.regionMatches(0, (String) charSequence, start, candidate.length())) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    found = new ArgPair(Integer.valueOf(start), match);
                                    break search;
                                }
                                // The last position has been tried without a match, which is also
                                // how an empty items list ends.
                                if (start == last) {
                                    found = null;
                                    break search;
                                }
                                start += step;
                            }
                        } else {
                            // Same scan as the String branch, but other CharSequence types are
                            // compared through TextUtils2.regionMatches.
                            if ((step <= 0 || start > last) && (step >= 0 || last > start)) {
                                found = null;
                                break search;
                            }
                            while (true) {
                                Iterator it = items.iterator();
                                String match = null;
                                while (it.hasNext()) {
                                    String candidate = (String) it.next();
                                    if (TextUtils2.regionMatches(candidate, 0, charSequence, start, candidate.length(), false)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    found = new ArgPair(Integer.valueOf(start), match);
                                    break search;
                                }
                                if (start == last) {
                                    found = null;
                                    break search;
                                }
                                start += step;
                            }
                        }
                    }
                }
                // Turns (index, matched string) into (index, match length); the example above
                // becomes (1, 2).
                yield found != null ? new ArgPair(found.first, Integer.valueOf(((String) found.second).length())) : null;
            }
        };
    }
}
