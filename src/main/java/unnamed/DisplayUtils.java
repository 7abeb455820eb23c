/*
 * Static helpers used across the app: text-view layout metrics, time and date formatting, SMB
 * FileTime encoding, a permission plus app-op check, coroutine exception dispatch and channel
 * creation, Glide module loading by reflection, and GF(2^128) block doubling. The date helpers
 * share lazily built formatters held in static fields. The usual path is formatTimeRange to
 * formatTime to formatTimeOfDay, which uses getTimeFormatter and, for other days,
 * getWeekdayDateFormatter, which in turn asks getBestPattern for a locale pattern. The remaining
 * helpers stand alone and only read their arguments or platform services.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.core.widget.TintableCompoundDrawablesView;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.hierynomus.msdtyp.FileTime;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.jkqyt.tivi.R;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Objects;

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import android.icu.text.DecimalFormatSymbols;

import kotlin.Result;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedBufferedChannel;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public abstract class DisplayUtils {
    public static boolean enabled;
    public static SharedState sharedState;
    /**
     * timeFormatter, dateFormatter and weekdayDateFormatter are built on first use and kept for
     * the life of the process. Nothing locks them, so two threads racing on first use may each
     * build one, and the last write wins.
     */
    public static DateTimeFormatter timeFormatter;
    /**
     * The byte-array caches are volatile, so a value written on one thread is seen by readers on
     * others. Of these, only cachedBlockG is read in this class, through getCachedBlockG.
     */
    public static volatile byte[] cachedBytes;
    public static volatile byte[] cachedData;
    public static volatile byte[] cachedBuffer;
    public static volatile boolean cacheReady;
    public static volatile byte[] cachedPayload;
    public static volatile byte[] cachedChunk;
    public static volatile byte[] cachedSegment;
    public static volatile byte[] cachedBlockG;
    public static SharedInstance sharedInstance;
    public static DateTimeFormatter dateFormatter;
    public static volatile byte[] cachedBlob;
    public static DateTimeFormatter weekdayDateFormatter;
    public static final UiExecutor uiExecutor3 = new UiExecutor(3);
    public static final UiExecutor uiExecutor4 = new UiExecutor(4);
    public static final DatabaseMigration MIGRATION_1_2 = new DatabaseMigration(1, 2, 29);

    /**
     * Set by the guide database's migration 1 to 2, whose new full-text table starts with an
     * empty index; the next open of that database (DatabaseMaintenance) clears it and fills the
     * index.
     */
    public static volatile boolean awaitingResult;

    public static void clearCallback(FlowNode flowNode) {
        flowNode.setCallback(null);
    }

    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        return TextViewCompat.unwrapCustomSelectionActionModeCallback(callback);
    }

    /**
     * Picks the clock style once, from the system 12/24-hour setting: 24-hour gives "14:05",
     * otherwise "02:05 PM". The cached value is reused afterwards without checking the setting
     * again.
     */
    public static DateTimeFormatter getTimeFormatter() {
        if (timeFormatter == null) {
            timeFormatter = DateFormat.is24HourFormat(AppContext.getContext()) ? DateTimeFormatter.ofPattern("HH:mm") : DateTimeFormatter.ofPattern("hh:mm a");
        }
        return timeFormatter;
    }

    /**
     * Gives the exception to every platform CoroutineExceptionHandler in turn, then to the current
     * thread's uncaught-exception handler. A handler throwing ExceptionSuccessfullyProcessed ends
     * everything at once, so the final delivery is skipped too.
     */
    public static final void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        for (CoroutineExceptionHandler exceptionHandler : CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers()) {
            try {
                // declares the checked exception so that the catch below compiles
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }
                exceptionHandler.handleException(context, exception);
            } catch (ExceptionSuccessfullyProcessed processed) {
                return;
            } catch (Throwable handlerException) {
                Throwable reported;
                // A handler that rethrows the very exception it was given passes it on unchanged.
                // Any other failure is wrapped, with the original attached as suppressed, so both
                // stay visible.
                if (exception == handlerException) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                    kotlin.ExceptionsKt.addSuppressed(reported, exception);
                }
                Thread currentThread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
                try {
                    // Each failing handler is reported separately through the thread's handler,
                    // and the loop then goes on to the next platform handler.
                    uncaughtExceptionHandler.uncaughtException(currentThread, reported);
                } catch (Throwable ignored) {
                }
            }
        }
        try {
            // Attaches the coroutine context as a suppressed diagnostic; a failure here is ignored
            // so the final delivery still happens.
            kotlin.ExceptionsKt.addSuppressed(exception, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
        }
        Thread currentThread2 = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = currentThread2.getUncaughtExceptionHandler();
        try {
            uncaughtExceptionHandler2.uncaughtException(currentThread2, exception);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Makes the distance from the last baseline to the view's bottom equal i by setting bottom
     * padding. The font's bottom is used when font padding is included, otherwise its descent.
     * Example: i=20 and descent 5 give a bottom padding of 15. If i is no larger than that metric,
     * the padding is left as is.
     */
    public static void setLastBaselineToBottomHeight(TextView textView, int i) {
        if (i >= 0) {
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int bottom = textView.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;
            if (i > Math.abs(bottom)) {
                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), i - bottom);
                return;
            }
            return;
        }
        // A negative i goes to ArgumentChecks.fail instead of changing the view.
        ArgumentChecks.fail();
    }

    /**
     * Writes the 64-bit Windows timestamp as two unsigned 32-bit words, low word first, which is
     * the order readUInt64 expects.
     */
    public static void writeUInt64(FileTime uInt64, Buffer<?> packetBuffer) {
        packetBuffer.putUInt32(uInt64.getWindowsTimeStamp() & 0xffffffffL);
        packetBuffer.putUInt32((uInt64.getWindowsTimeStamp() >> 32) & 0xffffffffL);
    }

    /**
     * Despite taking a full instant, formats only the date, using the pattern of the system's
     * short date format in the default zone. The pattern is read once and cached.
     */
    public static final String formatDateTime(long millis) {
        LocalDateTime ofInstant = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
        if (dateFormatter == null) {
            dateFormatter = DateTimeFormatter.ofPattern(((SimpleDateFormat) DateFormat.getDateFormat(AppContext.getContext())).toPattern());
        }
        return dateFormatter.format(ofInstant);
    }

    /**
     * Tries the best pattern for the locale, then for Locale.ROOT, and returns fallback only if
     * both throw. Failures are wrapped in Result.Failure so one instanceof test tells the cases
     * apart.
     */
    public static final String getBestPattern(Locale locale, String skeleton, String fallback) {
        Object failure;
        try {
            failure = DateFormat.getBestDateTimePattern(locale, skeleton);
        } catch (Throwable e) {
            failure = new Result.Failure(e);
        }
        if (ResultChecks.exceptionOrNull(failure) != null) {
            try {
                failure = DateFormat.getBestDateTimePattern(Locale.ROOT, skeleton);
            } catch (Throwable e) {
                failure = new Result.Failure(e);
            }
        }
        if (failure instanceof Result.Failure) {
            return fallback;
        }
        return (String) failure;
    }

    public static FileTime readUInt64(Buffer<?> packetReader) throws Buffer.BufferException {
        // Java evaluates the left read first, so the first word becomes the low 32 bits and the
        // second the high 32 bits.
        long value = packetReader.readUInt32() | packetReader.readUInt32() << 32;
        return new FileTime(value);
    }

    /**
     * Sets the line height to i by adding the difference from the font's recommended line spacing
     * as extra spacing. Example: i=24 with a font spacing of 19 adds 5. An equal value changes
     * nothing, and a negative i goes to ArgumentChecks.fail.
     */
    public static void setFontLineSpacing(TextView textView, int i) {
        if (i >= 0) {
            int fontMetricsInt = textView.getPaint().getFontMetricsInt(null);
            if (i != fontMetricsInt) {
                textView.setLineSpacing(i - fontMetricsInt, 1.0f);
                return;
            }
            return;
        }
        ArgumentChecks.fail();
    }

    /**
     * Loads the named class, creates it with its no-argument constructor, and requires an
     * OkHttpGlideModule. An unknown class gives IllegalArgumentException, and reflection failures
     * give a RuntimeException naming the class.
     */
    public static OkHttpGlideModule parseGlideModule(String className) {
        Class<?> moduleClass;
        try {
            moduleClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module;
        try {
            module = moduleClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(moduleClass, e);
            // throwInstantiationError always throws; the throw null only ends the branch so that
            // module counts as assigned.
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(moduleClass, e);
            throw null;
        }
        if (!(module instanceof OkHttpGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (OkHttpGlideModule) module;
    }

    /**
     * Returns 0 when both the permission and its app op allow this app, -1 when the permission
     * itself is missing or no package can be found, and -2 when the app op is not in allowed mode
     * (0).
     */
    public static int checkPermissionAndOp(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        // A permission with no matching app op is decided by the permission check alone.
        String permissionToOp = AppOpsManager.permissionToOp(permission);
        if (permissionToOp == null) {
            return 0;
        }
        // With no package name on the context, the first package listed for this uid stands in.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        int myUid2 = Process.myUid();
        String packageName2 = context.getPackageName();
        int mode;
        if (myUid2 == myUid && Objects.equals(packageName2, packageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                // On API 29 and later the op is checked for the Binder calling uid; a missing
                // AppOpsManager counts as mode 1, not allowed.
                mode = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                // An allowed first check is confirmed with a second check for this app's own uid
                // and op package name.
                if (mode == 0) {
                    String opPackageName = ContextCompatHelper.getOpPackageName(context);
                    mode = appOpsManager == null ? 1 : appOpsManager.checkOpNoThrow(permissionToOp, myUid, opPackageName);
                }
            } else {
                // Below API 29, and whenever the uid or package does not match, noteProxyOpNoThrow
                // supplies the mode.
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
            }
        } else {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
        }
        if (mode != 0) {
            return -2;
        }
        return mode;
    }

    public static void throwInstantiationError(Class<?> moduleClass, ReflectiveOperationException e) {
        throw new RuntimeException(StringConcat.prefixed(moduleClass, "Unable to instantiate GlideModule implementation for "), e);
    }

    public static final void printSlf4jMessage(String message) {
        System.err.println("SLF4J: ".concat(message));
    }

    /**
     * Sets PlayerHelper.playerReady from the app preferences and registers a content observer on
     * the system 12/24-hour setting, including its descendants, on a Handler of the calling
     * thread.
     */
    public static final void registerTimeFormatObserver() {
        ar.zalvilin.core.domain.NativeCore classRef = ar.zalvilin.core.domain.NativeCore.primaryLazy;
        ar.zalvilin.core.domain.AppPreferences appPreferences = ar.zalvilin.core.domain.AppPreferences.settings;
        // Ready when migrateFts is non-empty, or when NativeCore is enabled and stalkerMacAddress
        // equals 2.
        PlayerHelper.playerReady = appPreferences.migrateFts().length() > 0 || (ar.zalvilin.core.domain.NativeCore.isEnabled() && appPreferences.stalkerMacAddress() == 2);
        AppContext.getContext().getContentResolver().registerContentObserver(Settings.System.getUriFor("time_12_24"), true, new CacheInvalidationObserver(new Handler()));
    }

    /**
     * Pairs the spec's id with its generation.
     */
    public static final WorkGenerationalId toProvider(WorkSpec contentType) {
        return new WorkGenerationalId(contentType.id, contentType.getGeneration());
    }

    public static final byte[] getCachedBlockG() {
        return cachedBlockG;
    }

    public static ActionMode.Callback wrapCallbackForApi26(ActionMode.Callback callback, TextView textView) {
        return TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback);
    }

    /**
     * Converts value in the given unit to milliseconds, capping the result as described below.
     */
    public static final long saturatedTimes(long value, DurationUnit other) {
        // Only MILLISECONDS through DAYS (ordinals 2 to 6) are accepted. Nanoseconds and
        // microseconds go to ErrorHandler.throwUnhandled, and 0 is returned if that call comes
        // back.
        int ordinal = other.ordinal();
        long millisPerUnit;
        if (ordinal == 2) {
            millisPerUnit = 1L;
        } else if (ordinal == 3) {
            millisPerUnit = 1000L;
        } else if (ordinal == 4) {
            millisPerUnit = 60000L;
        } else if (ordinal == 5) {
            millisPerUnit = 3600000L;
        } else if (ordinal == 6) {
            millisPerUnit = 86400000L;
        } else {
            ErrorHandler.throwUnhandled(other, "Wrong unit for millisMultiplier: ");
            return 0L;
        }
        // results saturate at Long.MAX_VALUE / 2
        if (value == 0L) {
            return 0L;
        }
        if (value == 1L) {
            if (millisPerUnit <= 4611686018427387903L) {
                return millisPerUnit;
            }
        } else if (millisPerUnit == 1L) {
            if (value <= 4611686018427387903L) {
                return value;
            }
        } else {
            // Adds the significant bit lengths of both factors; under 63, the product is below
            // 2^62 and cannot exceed the cap. Example: 5 minutes gives 3 + 16 = 19 bits, returning
            // 300000. A negative value counts 64 bits here and so returns the cap.
            int bits = 128 - Long.numberOfLeadingZeros(value) - Long.numberOfLeadingZeros(millisPerUnit);
            if (bits < 63) {
                return value * millisPerUnit;
            }
            // At exactly 63 bits the product still fits in a long but may pass the cap, so it is
            // compared first; above 63 the cap is returned without multiplying.
            if (bits <= 63) {
                long product = value * millisPerUnit;
                if (product <= 4611686018427387903L) {
                    return product;
                }
            }
        }
        return 4611686018427387903L;
    }

    public static final Object runInterruptible(kotlin.jvm.functions.Function0 request, kotlin.coroutines.Continuation completion) {
        // kotlinx' runInterruptible in the caller's own context: the block runs on the calling
        // thread, and a cancellation of the caller's job interrupts it.
        return kotlinx.coroutines.InterruptibleKt.runInterruptible(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, request, completion);
    }

    public static final DateTimeFormatter getWeekdayDateFormatter() {
        if (weekdayDateFormatter == null) {
            // Prefixes the abbreviated weekday to the locale's month-day pattern, for example
            // "Mon, Jan 5"; "MMM d" is used if no pattern can be found.
            weekdayDateFormatter = DateTimeFormatter.ofPattern("EEE, " + getBestPattern(Locale.getDefault(), "MMM d", "MMM d"));
        }
        return weekdayDateFormatter;
    }

    /**
     * Takes seconds. Flag 2 leaves out the date, and flag 4 keeps trailing spaces.
     */
    public static String formatTime(long seconds, int flags) {
        return formatTimeOfDay(seconds * 1000, (flags & 2) == 0, (flags & 4) != 0);
    }

    /**
     * A length of [durationSeconds] as the movie details write a running time: "1 h 30 min", or
     * "45 min" under an hour. [parts] says which parts are written, 2 the hours and 4 the minutes
     * (a programme's length asks for both, 6); seconds are dropped.
     */
    public static String formatDuration(long durationSeconds, int parts) {
        // Example: 5400 seconds with parts 6 gives 1 hour and 30 minutes, and 2700 seconds gives
        // "45 min". With parts 4 alone the hours stay 0, so 5400 seconds gives 90 minutes.
        long hours = (parts & 2) != 0 ? durationSeconds / 3600 : 0;
        long minutes = (parts & 4) != 0 ? (durationSeconds - hours * 3600) / 60 : 0;
        if (hours > 0) {
            return AppContext.context.getString(R.string.str0477, (int) hours, (int) minutes);
        }
        return AppContext.context.getString(R.string.str045a, String.valueOf(minutes));
    }

    public static void setCompoundDrawableTint(TextView textView, ColorStateList colorStateList) {
        // Calling getClass makes a null textView fail here with NullPointerException.
        textView.getClass();
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setCompoundDrawableTintList(colorStateList);
        } else if (textView instanceof TintableCompoundDrawablesView) {
            ((TintableCompoundDrawablesView) textView).setSupportCompoundDrawablesTintList(colorStateList);
        }
    }

    /**
     * On API 28 and later, copies the view's own text metrics. Earlier versions rebuild them from
     * a copy of its paint, break strategy, hyphenation frequency and a text direction derived
     * below.
     */
    public static PrecomputedTextCompat.Params createTextLayoutParams(TextView textView) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            return new PrecomputedTextCompat.Params(textView.getTextMetricsParams());
        }
        TextPaint textPaint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Password fields are always laid out left to right.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        } else {
            if (sdkInt >= 28 && (textView.getInputType() & 15) == 3) {
                byte directionality = Character.getDirectionality(DecimalFormatSymbols.getInstance(textView.getTextLocale()).getDigitStrings()[0].codePointAt(0));
                textDirectionHeuristic = (directionality == 1 || directionality == 2) ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            } else {
                boolean isRtl = textView.getLayoutDirection() == 1;
                // Maps the view's textDirection values (2 any-RTL, 3 LTR, 4 RTL, 5 locale, 6
                // first-strong LTR, 7 first-strong RTL) to the matching heuristic.
                switch (textView.getTextDirection()) {
                    case 2:
                        textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        textDirectionHeuristic = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        textDirectionHeuristic = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        break;
                    case 7:
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        // Other values follow the layout direction: first-strong RTL in an RTL
                        // layout, otherwise first-strong LTR.
                        if (isRtl) {
                            textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        }
                        break;
                }
            }
        }
        return new PrecomputedTextCompat.Params.Builder(textPaint).setTextDirection(textDirectionHeuristic).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build();
    }

    /**
     * Converts the instant to local time in the default zone; when withDate is false, only the
     * time is shown.
     */
    public static final String formatTimeOfDay(long millis, boolean withDate, boolean keepTrailingSpace) {
        LocalDateTime ofInstant = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
        // The date is added only when the local date differs from today's. Example: a time
        // tomorrow reads "Tue, Jan 6, 14:05", while a time today reads "14:05".
        String format = (!withDate || LocalDate.now().until(ofInstant, ChronoUnit.DAYS) == 0) ? getTimeFormatter().format(ofInstant) : StringFormatter.concat(getWeekdayDateFormatter().format(ofInstant), ", ", getTimeFormatter().format(ofInstant));
        // Unless keepTrailingSpace is set, the result goes through TextUtils2.removeTrailing with
        // a space.
        return keepTrailingSpace ? format : TextUtils2.removeTrailing(format, ' ');
    }

    /**
     * Mirrors the kotlinx Channel factory: capacity -2 buffered, -1 conflated, 0 rendezvous,
     * Integer.MAX_VALUE unlimited. onBufferOverflow is 1-based into BufferOverflow.values(), so 1
     * means SUSPEND.
     */
    public static Channel createChannel(int capacity, int onBufferOverflow, int mask) {
        // Mask bit 2 marks onBufferOverflow as not given, and the default of 1 (SUSPEND) is used.
        if ((mask & 2) != 0) {
            onBufferOverflow = 1;
        }
        // Buffered with SUSPEND takes the library's default capacity. A dropping strategy gets a
        // one-slot channel that drops instead, for example 2 gives DROP_OLDEST.
        if (capacity == -2) {
            if (onBufferOverflow == 1) {
                Object obj = Channel.Factory;
                Channel.Factory.getClass();
                return new BufferedChannel(Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core(), null);
            }
            return new ConflatedBufferedChannel(1, BufferOverflow.values()[onBufferOverflow - 1], null);
        }
        if (capacity != -1) {
            if (capacity != 0) {
                if (capacity == Integer.MAX_VALUE) {
                    return new BufferedChannel(Integer.MAX_VALUE, null);
                }
                if (onBufferOverflow == 1) {
                    return new BufferedChannel(capacity, null);
                }
                return new ConflatedBufferedChannel(capacity, BufferOverflow.values()[onBufferOverflow - 1], null);
            }
            // Rendezvous with SUSPEND has no buffer; a dropping strategy turns it into a one-slot
            // channel.
            if (onBufferOverflow == 1) {
                return new BufferedChannel(0, null);
            }
            return new ConflatedBufferedChannel(1, BufferOverflow.values()[onBufferOverflow - 1], null);
        }
        // Conflated is a one-slot DROP_OLDEST channel; with any other strategy the error is
        // reported and null is returned.
        if (onBufferOverflow == 1) {
            return new ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
        }
        Logger2.reportInvalid("CONFLATED capacity cannot be used with non-default onBufferOverflow");
        return null;
    }

    /**
     * Multiplies a 16-byte block by x in GF(2^128): shifts the whole block left one bit, moving
     * each byte's top bit into the byte before it. Input of any other length is reported and gives
     * null.
     */
    public static byte[] doubleBlockGF128(byte[] block) {
        if (block.length == 16) {
            byte[] doubled = new byte[16];
            for (int i = 0; i < 16; i++) {
                byte shifted = doubled[i] = (byte) ((block[i] << 1) & 0xfe);
                if (i < 15) {
                    doubled[i] = (byte) (((byte) ((block[i + 1] >> 7) & 1)) | shifted);
                }
            }
            // reduce by the GF(2^128) polynomial when the top bit was set
            byte last = doubled[15];
            // block[0] is signed, so shifting it right by 7 gives -1 when its top bit is set and 0
            // otherwise. Masking with 0x87 turns this into the reduction byte, for example 0x80 in
            // block[0] XORs 0x87 into the last byte.
            doubled[15] = (byte) (((byte) ((block[0] >> 7) & 0x87)) ^ last);
            return doubled;
        }
        Logger2.reportInvalid("value must be a block.");
        return null;
    }

    /**
     * Makes the distance from the view's top to its first baseline equal i. Before API 28 this is
     * done with top padding, using the font's top or ascent, both negative. Example: i=30 with
     * ascent -22 gives a top padding of 8; an i no larger than that metric changes nothing.
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int i) {
        if (i >= 0) {
            if (Build.VERSION.SDK_INT >= 28) {
                textView.setFirstBaselineToTopHeight(i);
                return;
            }
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int top = textView.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;
            if (i > Math.abs(top)) {
                textView.setPadding(textView.getPaddingLeft(), i + top, textView.getPaddingRight(), textView.getPaddingBottom());
                return;
            }
            return;
        }
        ArgumentChecks.fail();
    }

    /**
     * Takes an offset in minutes. Example: 330 gives "+5:30", and null or 0 gives "0:00".
     */
    public static final String formatUtcOffset(Integer offset) {
        if (offset == null || offset.intValue() == 0) {
            return "0:00";
        }
        // Integer division truncates toward zero, so -90 gives hours -1 and minutes 30, printed as
        // "-1:30". -30 gives hours 0, printed as "-0:30".
        int hours = offset.intValue() / 60;
        int minutes = Math.abs(offset.intValue() % 60);
        if (offset.intValue() > 0) {
            return String.format("+%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes)}, 2));
        }
        // a zero hour part carries no sign of its own
        if (hours == 0) {
            return String.format("-%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes)}, 2));
        }
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes)}, 2));
    }

    /**
     * Returns quietly when both values are positive. Otherwise one message goes to
     * Logger2.reportError: it names only size when size equals step, and both values otherwise.
     */
    public static final void requireValidSizeAndStep(int size, int step) {
        if (size > 0 && step > 0) {
            return;
        }
        Logger2.reportError(size != step ? "Both size " + size + " and step " + step + " must be greater than zero." : StringConcat.wrap(size, "size ", " must be greater than zero."));
    }

    /**
     * Builds a copy of the response whose body is a BodyCopy holding only the original content
     * type and length; the original body is not read here.
     */
    public static final Response copyAndReset(Response request) {
        Response.Builder newBuilder = request.newBuilder();
        ResponseBody streamBody = request.body();
        newBuilder.body(new BodyCopy(streamBody.contentType(), streamBody.contentLength()));
        return newBuilder.build();
    }

    /**
     * Joins two times of day with a dash, neither with a date. Only the end keeps trailing spaces,
     * because flag 6 sets bit 4 and flag 2 does not.
     */
    public static final String formatTimeRange(long start, long end) {
        return StringFormatter.concat(formatTime(start, 2), " — ", formatTime(end, 6));
    }
}
