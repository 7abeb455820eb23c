package unnamed;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelectionArray;

import ar.zalvilin.core.data.database.entities.RecordingRepeatRules;
import com.hierynomus.protocol.commons.EnumWithValue;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.EnumSet;
import java.util.Objects;

/**
 * Makes LazyValues on the library's lazy, and holds the null-safe equality check and the SMB
 * flag-set helpers (the smbj library's EnumUtils) that callers reach through it.
 */
public final class LazyFactory {
    /*
     * The subtitles panel's player (ClosedCaptionsPanel, CaptionsPreferenceFragment): its track
     * selector, its current selections and the subtitle track chosen for what plays (null: none
     * chosen). The panel's opener sets them and its end clears them.
     */
    public static DefaultTrackSelector player;
    public static TrackSelectionArray itemSet;
    public static TrackSelection selectedTrack;

    private LazyFactory() {
    }

    /**
     * mode is the thread-safety mode counted from 1: 1 synchronized, 2 publication (the
     * initializer may run on several threads, one result is kept), 3 none (one thread only).
     */
    public static LazyValue create(int mode, ObjectProvider initializer) {
        LazyThreadSafetyMode safety = LazyThreadSafetyMode.values()[mode - 1];
        Lazy lazy = LazyKt.lazy(safety, initializer::getData);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }

    public static LazyValue lazy(int mode, ObjectProvider initializer) {
        return create(mode, initializer);
    }

    public static LazyValue of(int mode, ObjectProvider initializer) {
        return create(mode, initializer);
    }

    public static LazyValue createLazy(int mode, ObjectProvider initializer) {
        return create(mode, initializer);
    }

    public static LazyValue createDefault(int mode, ObjectProvider initializer) {
        return create(mode, initializer);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Whether flag's bit is set in bits. */
    public static boolean isSet(long bits, EnumWithValue flag) {
        return EnumWithValue.EnumUtils.isSet(bits, flag);
    }

    public static boolean hasFlag(long bits, EnumWithValue flag) {
        return EnumWithValue.EnumUtils.isSet(bits, flag);
    }

    /** The constants of type whose bits are set in bits. */
    public static <E extends Enum<E>> EnumSet<E> parseFlags(long bits, Class<E> type) {
        return EnumWithValue.EnumUtils.toEnumSet(bits, type);
    }

    /** The constant of type whose value is value, or fallback when none has it. */
    public static <E extends EnumWithValue<?>> E create(long value, Class<E> type, E fallback) {
        return EnumWithValue.EnumUtils.valueOf(value, type, fallback);
    }

    /**
     * The next start, in epoch seconds, of a recording repeated on the days of rules at the time of
     * day of startSeconds: the first of those days, from the recording's own date or today
     * (whichever is later), whose start is still ahead, or whose stop is when includeRunning is
     * set. Null without rules or days, so the recording list then shows only the title.
     */
    public static Long resolveNextStart(RecordingRepeatRules rules, long startSeconds, long stopSeconds,
            boolean includeRunning) {
        if (rules == null || rules.days.isEmpty()) {
            return null;
        }
        long now = System.currentTimeMillis() / 1000L;
        ZoneId zone = ZoneId.systemDefault();
        ZonedDateTime start = Instant.ofEpochSecond(startSeconds).atZone(zone);
        long length = stopSeconds - startSeconds;
        long first = Math.max(0L, ChronoUnit.DAYS.between(start.toLocalDate(), LocalDate.now(zone)));
        // Eight days from the first one hold every weekday at least once after today's time has passed.
        for (long day = first; day <= first + 7; day++) {
            ZonedDateTime candidate = start.plusDays(day);
            long candidateStart = candidate.toEpochSecond();
            if (rules.days.contains(candidate.getDayOfWeek())
                    && (includeRunning ? candidateStart + length : candidateStart) > now) {
                return candidateStart;
            }
        }
        return null;
    }

    /**
     * The app-wide logos priority (stored 0 playlist, 1 folder, 2 TV guide first, as
     * ChannelLogoResolver resolves DEFAULT), as the summary of a playlist's "Default" logos
     * priority (PriorityFragment).
     */
    public static String summaryProvider(androidx.fragment.app.Fragment fragment) {
        switch (AppSettings.instance.getLogosPriority()) {
            case 0:
                return fragment.getString(com.jkqyt.tivi.R.string.str0329);
            case 1:
                return fragment.getString(com.jkqyt.tivi.R.string.str0327);
            case 2:
                return fragment.getString(com.jkqyt.tivi.R.string.str0326);
            default:
                return "";
        }
    }

    /**
     * WorkManager's check that input data fits its size limit (it throws past MAX_DATA_BYTES),
     * run as the tool's copy did right after the Data was made; Data's public toByteArray.
     */
    public static byte[] serialize(androidx.work.Data data) {
        return data.toByteArray();
    }
}
