/*
 * Static helpers around a programme guide. ChannelResolver start and stop times in epoch seconds
 * give progress, remaining minutes and live, ended or not-started checks, taking the wall clock
 * when no offset is passed. Small int codes turn into names or fixed values, and the name-mapping
 * ones return the string "null" or throw a NullPointerException on codes they don't know. Other
 * helpers parse subtitle bytes into cues, show, hide or detach a fragment view, ask Tink and
 * Conscrypt about FIPS mode, build strings and keys, and combine hashes. The methods share no
 * state beyond the two guard switches read once when the class loads.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class HashUtils {

    /**
     * The guard's performance switches that the guide's play path reads (DetailTransitionCoroutine):
     * asked of the native guard library once, as PerformanceProfileStore asks its switches.
     */
    public static final boolean shouldActivateHighLoad = ar.zalvilin.core.domain.PerformanceProfileStore.isHighLoad();
    public static final boolean shouldActivateNetwork = ar.zalvilin.core.domain.PerformanceProfileStore.isNetworkActive();

    /** The guard's validity answer, asked under high load before the guide plays. */
    public static boolean isValid() {
        return ar.zalvilin.core.domain.PerformanceProfileStore.isValid();
    }
    /**
     * Position in the programme window as a fraction from 0 to 1; timeSeconds is divided by 1000
     * and added to the start, so it is a millisecond offset, and null means now. Example: start
     * 1000, stop 2000, offset 250000 gives 1250 and so 0.25; before the start gives 0, at or after
     * stop gives 1.
     */
    public static float progressOf(ChannelResolver channelResolver, Long timeSeconds) {
        long num = timeSeconds != null ? (timeSeconds.longValue() / 1000) + channelResolver.getStartSeconds() : System.currentTimeMillis() / 1000;
        if (num <= channelResolver.getStartSeconds()) {
            return 0.0f;
        }
        if (num >= channelResolver.getStopSeconds()) {
            return 1.0f;
        }
        // Reached only when start < num < stop, so the divisor is positive and nonzero.
        return ((float) (num - channelResolver.getStartSeconds())) / ((float) (channelResolver.getStopSeconds() - channelResolver.getStartSeconds()));
    }

    /** A new empty list put in map under key (a group's first entry goes into it). */
    public static List putNewList(java.util.Map map, Object key) {
        List list = new ArrayList();
        map.put(key, list);
        return list;
    }

    /**
     * The id a category type (SeriesCategory3.type, 1 to 5) is kept under in the last-category
     * settings: the type's own code, so 0 stays "none" (MediaChecks reads it back through here).
     */
    public static int mapType(int type) {
        return type;
    }

    /**
     * Codes 1 to 3 map to journal mode names; any other code gives the four-letter string "null",
     * not a null reference.
     */
    public static String journalModeName(int i) {
        if (i == 1) {
            return "AUTOMATIC";
        }
        if (i == 2) {
            return "TRUNCATE";
        }
        if (i != 3) {
            return "null";
        }
        return "WRITE_AHEAD_LOGGING";
    }

    /**
     * Looks only at the low three bits: 4 always matches and 3 matches only when z is true, so 12
     * (low bits 4) matches, while 11 (low bits 3) matches only with z.
     */
    public static boolean matchesMode(int i, boolean z) {
        int i2 = i & 7;
        return i2 == 4 || (z && i2 == 3);
    }

    /**
     * Delegates to ChannelResolver.matches with false as its second argument.
     */
    public static boolean isFlagSet(ChannelResolver channelResolver, int i) {
        return channelResolver.matches(i, false);
    }

    public static String concatInt(int i, String str) {
        return str + i;
    }

    /**
     * Parses bytes 0 to i-1 of bArr, asking for all cues; each CuesWithTiming the parser emits is
     * added in order to the builder, and the built list backs the returned subtitle.
     */
    public static Subtitle parseBytes(SubtitleParser byteParser, byte[] bArr, int i) {
        ImmutableList.Builder<CuesWithTiming> newBuilder = ImmutableList.builder();
        byteParser.parse(bArr, 0, i, SubtitleParser.OutputOptions.allCues(), newBuilder::add);
        return new CuesWithTimingSubtitle(newBuilder.build());
    }

    /**
     * Passes 1 to 5 through unchanged; throw null raises a NullPointerException for any other
     * value.
     */
    public static int normalizeLevel(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i != 4) {
            if (i == 5) {
                return 5;
            }
            throw null;
        }
        return 4;
    }

    public static String concatType(Class cls, String str) {
        return str + cls;
    }

    /**
     * Codes 1 to 5 map to list kinds; other codes give the string "null".
     */
    public static String listTypeName(int i) {
        if (i == 1) {
            return "PLAYLIST";
        }
        if (i == 2) {
            return "ALL_SERIES";
        }
        if (i == 3) {
            return "CATEGORY";
        }
        if (i != 4) {
            if (i != 5) {
                return "null";
            }
            return "MY_LIST";
        }
        return "HISTORY";
    }

    /**
     * Same arithmetic as combine: (list hash + i) times i2, wrapping on int overflow; an empty
     * list adds 1, since an empty List hashes to 1.
     */
    public static int combineHash(int i, int i2, List list) {
        return ((list.hashCode() + i) * i2);
    }

    /**
     * Whole minutes left, rounded up. With both values given they act as a position and a length
     * in milliseconds: position 0 and length 60000 gives 59999/60000 + 1 = 1, length 60001 gives
     * 2, and a position below 0 or at or past the length gives null.
     */
    public static Integer minutesLeft(ChannelResolver channelResolver, Long l, Long l2) {
        if (l != null && l2 != null) {
            if (0 <= l.longValue() && l.longValue() < l2.longValue()) {
                return Integer.valueOf((int) (((l2.longValue() - l.longValue()) - 1) / 60000 + 1));
            }
            return null;
        }
        // Otherwise the programme window is used: l, when present, is a millisecond offset from
        // the start and null means now; outside start <= num < stop gives null, else stop - num =
        // 61 seconds gives 60/60 + 1 = 2 minutes.
        long num = l != null ? (l.longValue() / 1000) + channelResolver.getStartSeconds() : System.currentTimeMillis() / 1000;
        if (num >= channelResolver.getStopSeconds() || channelResolver.getStartSeconds() > num) {
            return null;
        }
        return Integer.valueOf((int) (((channelResolver.getStopSeconds() - num) - 1) / 60 + 1));
    }

    /**
     * Appends j, str2 and str3 after str in that order and returns the builder so the caller can
     * keep appending.
     */
    public static StringBuilder buildKey(long j, String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(str2);
        sb.append(str3);
        return sb;
    }

    /**
     * Concatenates the strings with each flow's toString text, so a null flow appears as "null".
     */
    public static String joinParts(String str, kotlinx.coroutines.flow.Flow flow, String str2, kotlinx.coroutines.flow.Flow flow2) {
        return str + flow + str2 + flow2;
    }

    /**
     * ORs the four values together and always sets bit 128, so mergeFlags(0, 0, 0, 0) is 128.
     */
    public static int mergeFlags(int i, int i2, int i3, int i4) {
        return i4 | i | i2 | i3 | 128;
    }

    public static int elapsedMinutes(ChannelResolver channelResolver) {
        return channelResolver.getPercent(null);
    }

    /**
     * True when the current epoch second is in the resolver's range as judged by isInRange.
     */
    public static boolean isLiveNow(ChannelResolver channelResolver) {
        return channelResolver.isInRange(System.currentTimeMillis() / 1000);
    }

    /**
     * Replaces any list already under l with a new empty one and returns it for the caller to
     * fill.
     */
    public static ArrayList newListFor(LinkedHashMap linkedHashMap, Long l) {
        ArrayList arrayList = new ArrayList();
        linkedHashMap.put(l, arrayList);
        return arrayList;
    }

    /**
     * Codes 1 to 3 are refused and 4 and 5 allowed; any other code throws a NullPointerException.
     */
    public static boolean isAllowedKind(int i) {
        if (i == 1 || i == 2 || i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i != 5) {
            throw null;
        }
        return true;
    }

    /**
     * When Tink is limited to FIPS mode the answer comes from Conscrypt's isBoringSslFIPSBuild,
     * otherwise it is true.
     */
    public static final boolean isFipsBuild(int i) {
        if (com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips()) {
            Boolean bool = Boolean.FALSE;
            try {
                // Looked up by reflection, so a missing Conscrypt class or method lands in the
                // catch, which logs and leaves the answer false.
                bool = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception unused) {
                java.util.logging.Logger.getLogger(com.google.crypto.tink.config.internal.TinkFipsUtil.class.getName()).info("Conscrypt is not available or does not support checking for FIPS build.");
            }
            return bool.booleanValue();
        }
        return true;
    }

    /**
     * Stores the column under its name, replacing any earlier entry, and returns a fresh empty set
     * that is not linked to the map.
     */
    public static LinkedHashSet putAndNewSet(LinkedHashMap linkedHashMap, String str, androidx.room.util.TableInfo.Column columnInfo) {
        linkedHashMap.put(str, columnInfo);
        return new LinkedHashSet();
    }

    public static Integer remainingMinutes(ChannelResolver channelResolver) {
        return channelResolver.getScore(null, null);
    }

    /**
     * Applies the state code from StringFormatter.toVisibility to a fragment view: 0 detaches it
     * from its parent, 1 attaches it to viewGroup and shows it, 2 sets GONE and 3 INVISIBLE; any
     * other value goes to ErrorHandler.fail.
     */
    public static final void applyVisibility(int i, View view, ViewGroup viewGroup) {
        androidx.fragment.app.FragmentManager.isLoggingEnabled(2);
        int visibility = StringFormatter.toVisibility(i);
        if (visibility == 0) {
            ViewParent parent = view.getParent();
            ViewGroup viewGroup2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            // A view with no ViewGroup parent is already detached, so nothing is done.
            if (viewGroup2 != null) {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                    viewGroup2.toString();
                }
                viewGroup2.removeView(view);
                return;
            }
            return;
        }
        if (visibility == 1) {
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                view.toString();
            }
            ViewParent parent2 = view.getParent();
            ViewGroup viewGroup3 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
            // The view is added only when it has no parent, because Android throws when adding a
            // view that already has one.
            if (viewGroup3 == null) {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                    viewGroup.toString();
                }
                viewGroup.addView(view);
            }
            // 0 is View.VISIBLE; it is set whether or not the view was just added.
            view.setVisibility(0);
            return;
        }
        if (visibility == 2) {
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                view.toString();
            }
            view.setVisibility(8);
            return;
        }
        if (visibility == 3) {
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                view.toString();
            }
            view.setVisibility(4);
        } else {
            ErrorHandler.fail();
        }
    }

    /**
     * Reads column 0 of the current row as a long; any nonzero value counts as true.
     */
    public static boolean readBoolean(SqlStatement sqlStatement) {
        return sqlStatement.getLong(0) != 0;
    }

    /**
     * The stop second is exclusive: the programme counts as ended from that second on.
     */
    public static boolean isEnded(ChannelResolver channelResolver) {
        return (System.currentTimeMillis() / 1000) >= channelResolver.getStopSeconds();
    }

    /**
     * Code 1 maps to "ALL", 2 and 3 to the empty string, and anything else throws a
     * NullPointerException.
     */
    public static String typeLabel(int i) {
        if (i == 1) {
            return "ALL";
        }
        if (i == 2 || i == 3) {
            return "";
        }
        throw null;
    }

    /**
     * True whenever Tink is not restricted to FIPS-only mode.
     */
    public static final boolean isUnavailable(int i) {
        return !com.google.crypto.tink.config.internal.TinkFipsUtil.useOnlyFips();
    }

    /**
     * Half-open test start <= j < stop, matching isEnded and isNotStarted, so a time equal to stop
     * is outside.
     */
    public static boolean isWithin(long j, ChannelResolver channelResolver) {
        long startTime = channelResolver.getStartSeconds();
        return j < channelResolver.getStopSeconds() && startTime <= j;
    }

    /**
     * Codes 1, 2, 4 and 5 name a source kind; 3 and 6 give the empty string and other codes the
     * string "null".
     */
    public static String sourceName(int i) {
        if (i == 1) {
            return "FILE";
        }
        if (i == 2) {
            return "CONTENT";
        }
        if (i == 3) {
            return "";
        }
        if (i == 4) {
            return "HTTP";
        }
        if (i != 5) {
            return i != 6 ? "null" : "";
        }
        return "UDP";
    }

    /**
     * Passes i bytes from byteSlice to the track output as sample data part 0.
     */
    public static void notifySlice(TrackOutput listener2, ParsableByteArray byteSlice, int i) {
        listener2.sampleData(byteSlice, i, 0);
    }

    /**
     * True while the current epoch second is still before the start second.
     */
    public static boolean isNotStarted(ChannelResolver channelResolver) {
        return (System.currentTimeMillis() / 1000) < channelResolver.getStartSeconds();
    }

    /** One step of a 31-based hash over fields: the list's hash added to base, times factor. */
    public static int combine(int base, int factor, List list) {
        return (base + list.hashCode()) * factor;
    }
}
