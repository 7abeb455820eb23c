package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import ar.zalvilin.core.domain.IntegrityState;
import ar.zalvilin.core.domain.F;

import com.google.android.gms.internal.measurement.zzsi;
import com.google.android.material.color.utilities.ColorUtils;
import com.jkqyt.tivi.R;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.room.util.TableInfo;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

import okio.Buffer;
import okio.ByteString;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Instances carry only hashMode; every other member is static and needs no instance.
 */
public abstract class GeneralUtils implements Expirable, Describable {

    public static final float[][] bradfordMatrix = {
        { 0.401288f, 0.650173f, -0.051461f },
        {-0.250268f, 1.204414f, 0.045854f },
        {-0.002079f, 0.048952f, 0.953127f }
    };

    public static final float[][] bradfordInverseMatrix = {
        { 1.8620678f, -1.0112547f, 0.14918678f },
        { 0.38752654f, 0.62144744f, -0.00897398f },
        { -0.0158415f, -0.03412294f, 1.0499644f }
    };

    /**
     * lStarToArgb scales its relative x, y and z by these three values, so Y lands on a 0–100
     * scale.
     */
    public static final float[] whitePoint = { 95.047f, 100.0f, 108.883f };

    public static final float[][] rgbToXyzMatrix = {
        { 0.41233894f, 0.35762063f, 0.18051042f },
        { 0.2126f, 0.7152f, 0.0722f },
        { 0.01932141f, 0.11916382f, 0.9503448f }
    };

    public static final ModeAction modeAction = new ModeAction(2);

    /**
     * Selects the toString and hashCode strategy; the only constructor sets it to 15, so the
     * class-name branch is the one taken.
     */
    public final int hashMode;

    public GeneralUtils() {
        // With 15 set here, hashCode becomes the hash of toString, which depends only on the
        // runtime class.
        hashMode = 15;
    }

    /**
     * Supplies a fixed message so callers need only pass the reference.
     */
    public static void checkNotNull(Object obj) {
        checkNotNullWithMessage(obj, "Argument must not be null");
    }

    /**
     * Folds the array with a JS callback: direction true goes from index 0 upward and false goes
     * from the last index downward. The callback gets the accumulator, the element, its index and
     * the array. The result is null after any reported argument or state error.
     */
    public static JsValue reduce(
            JsArray array,
            JsContext context,
            ArrayList args,
            boolean direction
    ) {
        // Accepts one or two arguments: the callback and an optional initial value.
        ArgumentChecks.checkMinArgs("reduce", 1, args);
        ArgumentChecks.checkMaxArgs("reduce", 2, args);

        JsValue callbackRaw = (JsValue) args.get(0);
        // The raw argument is evaluated first, so an expression that yields a function is
        // accepted.
        JsValue callbackEval = context.evaluate(callbackRaw);

        if (!(callbackEval instanceof JsFunction)) {
            Logger2.illegalArgument("Callback should be a method");
            return null;
        }

        JsValue accumulator;
        // An initial value that evaluates to undefined is rejected rather than used as the seed.
        if (args.size() == 2) {
            JsValue initRaw = (JsValue) args.get(1);
            accumulator = context.evaluate(initRaw);

            if (accumulator instanceof UndefinedJsValue) {
                Logger2.illegalArgument("Failed to parse initial value");
                return null;
            }
        } else {
            // Null marks "no seed yet", and the element taken below fills it.
            accumulator = null;

            // With no initial value an empty array has nothing to seed from, so this case fails
            // before any index is computed.
            if (array.length() == 0) {
                Logger2.illegalState("Empty array with no initial value error");
                return null;
            }
        }

        int len = array.length();
        // Example with length 3 and direction false: start is 2, end is 0 and step is -1. Without
        // a seed, element 2 becomes the accumulator and the loop visits 1 and then 0.
        int startIndex = direction ? 0 : len - 1;
        int endIndex = direction ? len - 1 : 0;
        int step = direction ? 1 : -1;

        JsFunction callback = (JsFunction) callbackEval;

        int i = startIndex;
        // Without an initial value the first element seeds the accumulator.
        if (accumulator == null) {
            accumulator = array.get(i);
            i += step;
        }

        // (endIndex - i) * step stays non-negative while i has not passed endIndex in the walk
        // direction. For a backward walk with end 0, i = -1 gives (0 + 1) * -1 = -1, which stops
        // the loop.
        for (; (endIndex - i) * step >= 0; i += step) {
            // Indices without an element are skipped, so holes never reach the callback.
            if (array.has(i)) {
                JsValue current = array.get(i);
                Double indexDouble = (double) i;

                // The callback's return value replaces the accumulator, so each call sees the
                // previous call's result.
                accumulator = callback.call(context, Arrays.asList(new JsValue[] {
                        accumulator,
                        current,
                        new JsNumber(indexDouble),
                        array
                }));

                // An undefined result from any call aborts the whole fold.
                if (accumulator instanceof UndefinedJsValue) {
                    Logger2.illegalState("Reduce operation failed");
                    return null;
                }
            }
        }

        // When the array has one element and no seed, that element comes back without the callback
        // being called.
        return accumulator;
    }

    /**
     * Writes the window's start and end seconds through two preference writers; a null location
     * writes 0 for both.
     */
    public static void storeLocation(ActionCallback location) {
        AppSettings settings = AppSettings.INSTANCE;

        long first = location != null ? location.startSeconds : 0L;
        BooleanUtils.applyLong(first, new PreferenceWriter(1));
        BooleanUtils.applyLong(location != null ? location.endSeconds : 0L, new PreferenceUpdater(5));
    }

    /**
     * Rebuilds the window from the stored start and end values and returns null when either one is
     * 0.
     */
    public static ActionCallback loadLocation() {
        AppSettings settings = AppSettings.INSTANCE;

        long first = settings.getStoredFirst();
        long second = settings.getStoredSecond();

        // Zero is the "unset" value storeLocation writes for null, so a stored bound of exactly 0
        // also reads back as no window.
        if (first != 0L && second != 0L) {
            return new ActionCallback(first, second);
        }

        return null;
    }

    /**
     * Wraps videoId in a ParcelableKey and opens ConfirmDialogFragment6 with it once the integrity
     * branch has finished.
     */
    public static final void openScreen(ActivityRef activity, String videoId) {
        ParcelableKey arg = new ParcelableKey(videoId);

        // Integrity check; on a mismatch the loop below never ends.
        byte[] signature = IntegrityData.signature;
        if (signature != null && ((byte) (signature[412] - ReferenceData.getBytes()[412]) != 118
                || F.INSTANCE.sM1eT(412) != signature[419] + 73)) {
            int i;
            for (i = IntegrityState.counter; i != IntegrityState.counter + 0.1; i++) {}
            Byte found = ByteLookup.find(48616 * i, signature);
            int byteValue;
            if (found != null) {
                byteValue = found.byteValue();
            } else {
                byteValue = IntegrityState.counter;
                IntegrityState.counter = byteValue + 1;
            }
            IntegrityState.counter = byteValue;
            boolean flagSnapshot = IntegrityFlags.enabled;
        } else {
            // On a match the success hook runs, and then the navigation below happens.
            IntegrityState.onCheckPassed();
        }

        // Only reached once the branch above has completed.
        FeatureFlags.navigate(activity, ConfirmDialogFragment6.class, arg);
    }

    /**
     * Maps item numbers 0 to 29 to string resources resolved through the fragment; any other
     * number yields an empty string.
     */
    public static final String getLocalizedString(BasePreferenceFragment $this$getString, int item) {
        String cleanIfNeeded;

        switch (item) {
            case 0:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0249);
                break;
            case 1:
                cleanIfNeeded = $this$getString.resolveString(R.string.str026a);
                break;
            case 2:
                cleanIfNeeded = $this$getString.resolveString(R.string.str024d);
                break;
            case 3:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0247);
                break;
            case 4:
                cleanIfNeeded = $this$getString.resolveString(R.string.str025d);
                break;
            case 5:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0260);
                break;
            case 6:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0241);
                break;
            case 7:
                cleanIfNeeded = $this$getString.resolveString(R.string.str041c);
                break;
            case 8:
                cleanIfNeeded = $this$getString.resolveString(R.string.str042c);
                break;
            case 9:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0245);
                break;
            case 10:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0254);
                break;
            case 11:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0255);
                break;
            case 12:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0257);
                break;
            case 13:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0256);
                break;
            case 14:
                cleanIfNeeded = $this$getString.resolveString(R.string.str022e);
                break;
            case 15:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0261);
                break;
            case 16:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0252);
                break;
            case 17:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0253);
                break;
            case 18:
                cleanIfNeeded = $this$getString.resolveString(R.string.str01f6);
                break;
            case 19:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0186);
                break;
            case 20:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0246);
                break;
            case 21:
                cleanIfNeeded = $this$getString.resolveString(R.string.str047e);
                break;
            case 22:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0485);
                break;
            case 23:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0461);
                break;
            case 24:
                cleanIfNeeded = $this$getString.resolveString(R.string.str01fc);
                break;
            case 25:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0436);
                break;
            case 26:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0435);
                break;
            case 27:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0437);
                break;
            case 28:
                cleanIfNeeded = $this$getString.resolveString(R.string.str0381);
                break;
            case 29:
                cleanIfNeeded = $this$getString.resolveString(R.string.str02b0);
                break;
            // Negative or out-of-range items fall through to an empty string instead of failing.
            default:
                cleanIfNeeded = "";
                break;
        }

        return cleanIfNeeded;
    }

    /**
     * For each bit, takes it from cleanedMask where flags has a 1 and from mask where flags has a
     * 0. Example: mask 1010, cleanedMask 0101, flags 0011 gives 1000 | 0001 = 1001.
     */
    public static int mergeBits(int mask, int cleanedMask, int flags) {
        return (~flags & mask) | (flags & cleanedMask);
    }

    /**
     * Opens OverlayPermissionDialog when a real handler exists for the overlay-permission settings
     * intent. Otherwise it opens OverlayFallbackScreen only if fallback is true, and does nothing
     * if it is false.
     */
    public static final void navigateToOverlayPermissionOrFallback(ActivityRef $this$navigateToOverlayPermissionOrFallback, boolean fallback) {
        F nativeBridge = F.INSTANCE;
        Intent candidateIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        PackageManager packageManager = AppContext.appContext().getPackageManager();
        // resolveActivity gives null when no installed activity handles the intent, and that case
        // goes to the fallback branch.
        ComponentName componentName = candidateIntent.resolveActivity(packageManager);

        // A resolved handler whose class name ends with "DummyIntentHandler" (flag true) counts as
        // no handler, so the fallback path is used.
        if (componentName == null ? false : !StringChecks.endsWith(componentName.getClassName(), "DummyIntentHandler", true)) {
            // Integrity check; on a mismatch the loop below never ends.
            byte[] signature = IntegrityData.signature;
            if (signature != null && ((byte) (signature[412] - ReferenceData.getBytes()[412]) != 118
                    || nativeBridge.sM1eT(412) != signature[419] + 73)) {
                int i;
                for (i = IntegrityState.counter; i != IntegrityState.counter + 0.1; i++) {}
                Byte found = ByteLookup.find(48616 * i, signature);
                int byteValue;
                if (found != null) {
                    byteValue = found.byteValue();
                } else {
                    byteValue = IntegrityState.counter;
                    IntegrityState.counter = byteValue + 1;
                }
                IntegrityState.counter = byteValue;
                boolean flagSnapshot = IntegrityFlags.enabled;
            } else {
                IntegrityState.onCheckPassed();
            }
            // No argument is passed; the dialog needs no extra data.
            FeatureFlags.navigate($this$navigateToOverlayPermissionOrFallback, OverlayPermissionDialog.class, null);
        }
        else if (fallback) {
            // Integrity check; on a mismatch the loop below never ends.
            byte[] signature = IntegrityData.signature;
            if (signature != null && ((byte) (signature[412] - ReferenceData.getBytes()[412]) != 118
                    || nativeBridge.sM1eT(412) != signature[419] + 73)) {
                int i;
                for (i = IntegrityState.counter; i != IntegrityState.counter + 0.1; i++) {}
                Byte found = ByteLookup.find(48616 * i, signature);
                int byteValue;
                if (found != null) {
                    byteValue = found.byteValue();
                } else {
                    byteValue = IntegrityState.counter;
                    IntegrityState.counter = byteValue + 1;
                }
                IntegrityState.counter = byteValue;
                boolean flagSnapshot = IntegrityFlags.enabled;
            } else {
                IntegrityState.onCheckPassed();
            }
            // Reached only when no usable handler exists and the caller asked for the fallback.
            FeatureFlags.navigate($this$navigateToOverlayPermissionOrFallback, OverlayFallbackScreen.class, null);
        }
    }

    /**
     * Walks the array's indices, calls callback(element, index, array), and builds a new array at
     * the same indices. It stops completely at the first result whose boolean equals
     * conditionChecker. When matchValue is non-null, it keeps only results whose boolean equals
     * matchValue.
     */
    public static JsArray filterValues(
            JsArray array,
            JsContext context,
            JsFunction callback,
            Boolean conditionChecker,
            Boolean matchValue
    ) {
        JsArray filteredArray = new JsArray();

        // The index iterator drives the walk, and has() below filters out indices that hold no
        // element.
        Iterator iterator = array.indexIterator();

        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();

            if (!array.has(index)) {
                continue;
            }

            JsValue element = array.get(index);
            Double indexDouble = (double) index;

            JsValue resultValue = callback.call(context, Arrays.asList(new JsValue[] {
                    element,
                    new JsNumber(indexDouble),
                    array
            }));

            // break ends the whole walk, so no index after the first hit is visited.
            if (resultValue.toBoolean().equals(conditionChecker)) {
                break;
            }

            // A null matchValue disables this filter, and every result that did not stop the walk
            // is kept.
            if (matchValue != null) {
                if (!resultValue.toBoolean().equals(matchValue)) {
                    continue;
                }
            }

            // The callback's result, not the element, is stored, at the element's own index, so
            // gaps remain where indices were skipped.
            filteredArray.set(index, resultValue);
        }

        return filteredArray;
    }

    @Override
    public int hashCode() {
        // Any mode other than 15 uses identity hashing from Object.
        switch (this.hashMode) {
            case 15:
                return this.toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * True if text ends with a dot followed by any listed extension, for example "clip.mp4" with
     * ["mp4"]. An empty list counts as a match.
     */
    public static final boolean endsWithAny(String text, List extensions) {
        if (extensions.isEmpty()) {
            return true;
        }

        if (extensions.isEmpty()) {
            return false;
        }

        boolean result = false;
        Iterator iterator = extensions.iterator();

        do {
            if (!iterator.hasNext()) {
                break;
            }

            String ext = (String) iterator.next();

            // The dot is added here, so list entries are given without it; "mp4" does not match
            // "clipmp4".
            if (StringChecks.endsWith(text, "." + ext, true)) {
                result = true;
                break;
            }
        } while (true);

        return result;
    }

    /**
     * Does nothing for a non-null reference and hands the message to Errors.nullPointer otherwise.
     */
    public static void checkNotNullWithMessage(Object reference, String errorMessageTemplate) {
        if (reference == null) {
            Errors.nullPointer(errorMessageTemplate);
        }
    }

    /**
     * Reads a table slot as an unsigned value. A byte of -1 reads as 255 and a short of -1 reads
     * as 65535, so small tables can hold indices past the signed range.
     */
    public static int getPackedValue(int index, Object array) {
        if (array instanceof byte[]) {
            // The masks undo sign extension; without them, stored indices above 127 (byte) or
            // 32767 (short) would come back negative.
            return ((byte[]) array)[index] & 0xff;
        }
        if (array instanceof short[]) {
            return ((short[]) array)[index] & 0xffff;
        }
        return ((int[]) array)[index];
    }

    /**
     * Shortcut that always allows the fallback screen.
     */
    public static void navigateToOverlayPermission(ActivityRef activity) {
        navigateToOverlayPermissionOrFallback(activity, true);
    }

    /**
     * Converts an 8-bit sRGB channel to linear light on a 0–100 scale. Example: 255 gives 1.0 and
     * then 100, and 10 gives 0.0392, below 0.04045, so 0.0392 / 12.92 × 100 ≈ 0.30.
     */
    public static float linearized(int rgbComponent) {
        float normalized = rgbComponent / 255.0f;
        // Below the 0.04045 cut-off the curve is linear; above it the 2.4 power applies, as in the
        // sRGB transfer function.
        return (normalized <= 0.04045f
                ? normalized / 12.92f
                : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4000000953674316)) * 100.0f;
    }

    // Hands the entries to the consumer in batches of at most 999.
    public static final void forEachBatch(ArrayMap source, Consumer consumer) {
        // One map instance is reused for every batch and cleared after each hand-off, so a
        // consumer that keeps the reference sees it change.
        SimpleArrayMap batch = new ArrayMap(999);
        int size = source.size();
        int index = 0;
        int count = 0;
        while (index < size) {
            batch.put(source.keyAt(index), source.valueAt(index));
            index++;
            if (++count == 999) {
                // Example: 2000 entries give batches of 999, 999 and 2; the last one goes out
                // after the loop.
                consumer.accept(batch);
                batch.clear();
                count = 0;
            }
        }
        // An empty source never calls the consumer, and a size that is an exact multiple of 999
        // adds no empty final batch.
        if (count > 0) {
            consumer.accept(batch);
        }
    }

    /**
     * Looks for the first fromIndex bytes of bytes in the reader's buffered source, returning the
     * first position below toIndex or -1. It pulls more data as it goes, resumes each search near
     * the old buffer end, and gives up once no match can start before toIndex.
     */
    public static final long indexOfBytes(
            LineReader $this$indexOfBytes,
            ByteString bytes,
            int fromIndex,
            long toIndex
    ) {
        // The reader's reads declare IOException; Kotlin declares none, so one goes on to the
        // caller as it is (rethrow).
        try {
        // All searching happens on this buffer, which grows as request() pulls data from the
        // source.
        Buffer buffer = $this$indexOfBytes.source().getBuffer();

        // fromIndex serves as the pattern length here, so it must fit within bytes.
        MediaChecks.checkOffsetAndCount((long) bytes.size(), 0L, (long) fromIndex);

        // A closed source is reported as an illegal state instead of being read.
        if ($this$indexOfBytes.source().isOpen()) {
            long bufferLimit = 0L;

            while (true) {
                // okio's public search, with the window end applied after it.
                long segmentIndex = buffer.indexOf(bytes.substring(0, fromIndex), bufferLimit);
                // A match starting at or past toIndex lies outside the window, and it is treated
                // the same as none.
                if (segmentIndex >= toIndex) {
                    segmentIndex = -1L;
                }

                if (segmentIndex != -1L) {
                    return segmentIndex;
                }

                long bufferReadLength = buffer.size();
                // The first start at which a match could still run past the current buffer end.
                // Example: 10 buffered bytes and a 3-byte pattern give 8, so starts 8 and 9 are
                // searched again after more data arrives.
                long nextStart = bufferReadLength - (long) fromIndex + 1L;

                // If even that start is outside the window, more data cannot produce a match.
                if (nextStart >= toIndex) {
                    return -1L;
                }

                // Once the buffer reaches toIndex, only a match that starts before toIndex and
                // runs past the buffer end remains possible. Such a match needs the buffer's tail
                // to equal a pattern prefix of at least bufferReadLength - toIndex + 1 bytes.
                if (bufferReadLength >= toIndex) {
                    // The shortest tail that still allows a start below toIndex. Example: size
                    // 105, toIndex 100 gives 6.
                    int searchBytesLength = (int) Math.max(1L, bufferReadLength - toIndex + 1L);
                    int checkIndex =
                            (int) Math.min((long) fromIndex, buffer.size() - bufferLimit + 1L) - 1;

                    if (searchBytesLength > checkIndex) {
                        return -1L;
                    }

                    // Tries tail lengths from the longest down to searchBytesLength. If no tail of
                    // those lengths equals the start of the pattern, nothing in the window can
                    // match.
                    while (!buffer.rangeEquals(buffer.size() - (long) checkIndex, bytes, 0, checkIndex)) {
                        if (checkIndex == searchBytesLength) {
                            return -1L;
                        }

                        checkIndex--;
                    }
                }

                // Pulls up to 8192 more bytes (one segment) from the source per round. End of
                // stream means no match.
                if (!$this$indexOfBytes.source().request(buffer.size() + 1L)) {
                    break;
                }

                // Moves the search start forward only, so positions already ruled out are not
                // searched again.
                bufferLimit = Math.max(bufferLimit, nextStart);
            }

            return -1L;
        }
        else {
            // If the illegal-state call returns, 0 is returned rather than a search result.
            Logger2.illegalState("closed");
            return 0L;
        }
        } catch (java.io.IOException e) {
            throw rethrow(e);
        }
    }

    /**
     * Writes a slot with a narrowing cast that matches getPackedValue's unsigned read. Example:
     * 200 is stored in a byte table as -56 and read back as 200.
     */
    public static void setPackedValue(int index, int value, Object array) {
        if (array instanceof byte[]) {
            byte[] bytes = (byte[]) array;
            bytes[index] = (byte) value;
        }
        else if (array instanceof short[]) {
            short[] shorts = (short[]) array;
            shorts[index] = (short) value;
        }
        else {
            int[] ints = (int[]) array;
            ints[index] = value;
        }
    }

    public static TableInfo readTableInfo(
            AppDatabase database,
            String tableName
    ) {
        Map columnMap;
        Throwable failure = null;
        // The table name is wrapped in backticks so names with spaces or keywords still parse.
        SqlStatement statement =
                database.prepare("PRAGMA table_info(`" + tableName + "`)");

        try {
            if (!statement.moveToNext()) {
                // No rows means no columns are known, for example when the table does not exist.
                columnMap = MapHolder.EMPTY;
            } else {
                int nameIndex = QueryRunner.columnIndexOf(statement, "name");
                int typeIndex = QueryRunner.columnIndexOf(statement, "type");
                int notNullIndex = QueryRunner.columnIndexOf(statement, "notnull");
                int pkIndex = QueryRunner.columnIndexOf(statement, "pk");
                int defaultValueIndex = QueryRunner.columnIndexOf(statement, "dflt_value");

                MapBuilder columnsMap = new MapBuilder();

                // Columns are keyed by name, so a repeated name keeps only the last row read.
                do {
                    String name = statement.getText(nameIndex);
                    String type = statement.getText(typeIndex);
                    boolean notNull = statement.getLong(notNullIndex) != 0L;
                    int primaryKeyPosition = (int) statement.getLong(pkIndex);

                    String defaultValue =
                            statement.isNull(defaultValueIndex) ? null : statement.getText(defaultValueIndex);

                    TableInfo.Column column =
                            new TableInfo.Column(
                                    name,
                                    type,
                                    notNull,
                                    primaryKeyPosition,
                                    defaultValue,
                                    2
                            );

                    columnsMap.put(name, column);
                } while (statement.moveToNext());

                columnMap = columnsMap.build();
            }
        } catch (Throwable e) {
            failure = e;
            // The failure is recorded before rethrowing so closeFinally can attach any close error
            // to it.
            throw e;
        } finally {
            DrawableChecker.closeFinally(statement, failure);
        }

        Set foreignKeys;
        statement = database.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");

        try {
            int idIndex = QueryRunner.columnIndexOf(statement, "id");
            int seqIndex = QueryRunner.columnIndexOf(statement, "seq");
            int tableIndex = QueryRunner.columnIndexOf(statement, "table");
            int onDeleteIndex = QueryRunner.columnIndexOf(statement, "on_delete");
            int onUpdateIndex = QueryRunner.columnIndexOf(statement, "on_update");

            // All foreign-key rows are read up front to collect column pairs, and reset rewinds
            // the statement for a second pass.
            Iterable foreignKeyColumns = BooleanUtils.readForeignKeyColumns(statement);
            statement.reset();

            SetBuilder foreignKeySet = new SetBuilder();

            while (statement.moveToNext()) {
                // foreign_key_list returns one row per column of each key; the row with seq 0
                // stands for its key, and its columns are gathered by id from the first pass.
                if (statement.getLong(seqIndex) == 0L) {
                    int id = (int) statement.getLong(idIndex);
                    List columnNames = new ArrayList();
                    List referenceNames = new ArrayList();

                    Iterator iterator = foreignKeyColumns.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        SortKey fkColumn = (SortKey) element;

                        // Only pairs with the same id belong to this key, which keeps multi-column
                        // keys together and in pass order.
                        if (fkColumn.primary == id) {
                            columnNames.add(fkColumn.label);
                            referenceNames.add(fkColumn.value);
                        }
                    }

                    foreignKeySet.add(
                            new TableInfo.ForeignKey(
                                    statement.getText(tableIndex),
                                    statement.getText(onDeleteIndex),
                                    statement.getText(onUpdateIndex),
                                    columnNames,
                                    referenceNames
                            )
                    );
                }
            }

            foreignKeys = foreignKeySet.build();
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            DrawableChecker.closeFinally(statement, failure);
        }

        statement = database.prepare("PRAGMA index_list(`" + tableName + "`)");

        try {
            int nameIndex = QueryRunner.columnIndexOf(statement, "name");
            int originIndex = QueryRunner.columnIndexOf(statement, "origin");
            int uniqueIndex = QueryRunner.columnIndexOf(statement, "unique");
            Set indices;

            // If name, origin or unique is missing, index information is left null rather than
            // partly filled.
            if (nameIndex != -1 && originIndex != -1) {
                if (uniqueIndex == -1) {
                    indices = null;
                } else {
                    SetBuilder indicesResult = new SetBuilder();

                    while (statement.moveToNext()) {
                        // SQLite sets origin "c" for indices made with CREATE INDEX, so ones made
                        // by UNIQUE or PRIMARY KEY constraints are left out.
                        if ("c".equals(statement.getText(originIndex))) {
                            TableInfo.Index indexResult = BooleanUtils.readIndex(
                                    database,
                                    statement.getText(nameIndex),
                                    statement.getLong(uniqueIndex) == 1L
                            );

                            // One unreadable index makes the whole index set null; the finally
                            // block still closes the statement on this early return.
                            if (indexResult == null) {
                                indices = null;
                                return new TableInfo(tableName, columnMap, foreignKeys, indices);
                            }

                            indicesResult.add(indexResult);
                        }
                    }

                    indices = indicesResult.build();
                }
            } else {
                indices = null;
            }

            return (new TableInfo(tableName, columnMap, foreignKeys, indices));
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            DrawableChecker.closeFinally(statement, failure);
        }
    }

    /**
     * Returns the bytes left after padding. When flag bit 0x8 is set, one byte is reserved first.
     * Example: space 20, flags 8, padding 5 gives 19 - 5 = 14.
     */
    public static int lengthWithoutPadding(int availableSpace, int flags, int padding) {
        int newAvailableSpace = availableSpace;

        if ((flags & 8) != 0) {
            newAvailableSpace = availableSpace - 1;
        }

        // Padding equal to the space left is allowed and gives 0.
        if (padding <= newAvailableSpace) {
            return newAvailableSpace - padding;
        }

        // Padding larger than the space, for example 20 against 19, is reported as an IO error
        // with both numbers in the message.
        ErrorHandler.throwIo(
                StringFormatter.join(
                        padding,
                        newAvailableSpace,
                        "PROTOCOL_ERROR padding ",
                        " > remaining length "
                )
        );

        return 0;
    }

    /**
     * Gives about 18.42: 0.5689655… is (50 + 16) / 116, so this is the Y that lStarToArgb works
     * out for an L* of 50, before white-point scaling.
     */
    public static float getEpsilonPercent() {
        return (float) Math.pow(0.5689655172413793, 3.0) * 100.0f;
    }

    /**
     * Finds the entry whose key, and also whose value when valueArray is non-null, matches. It
     * unlinks that entry from its bucket chain and returns its 0-based index, or -1. The table
     * holds 1-based entry indices with 0 as empty. Each nextArray slot packs the hash bits above
     * the mask together with the next 1-based index in the bits under it.
     */
    public static int findEntryIndex(
            Object key,
            Object value,
            int hash,
            Object table,
            int[] nextArray,
            Object[] keyArray,
            Object[] valueArray
    ) {
        // Hash the key and mask it with hash to get the index pointer.
        int keyHash = CatchupUtils.smearedHash(key);
        // Example: mask 7 and smeared hash 43 give bucket 3; bits above the mask (43 & ~7 = 40)
        // are compared below before any equals call.
        int indexPointer = keyHash & hash;

        // Find current index at the indexPointer in the table.
        int currentIndex = getPackedValue(indexPointer, table);

        if (currentIndex != 0) {
            // Combine the keyHash with the inverted hash.
            int combinedEntry = keyHash & ~hash;

            // Walk the chain looking for an entry with the same key.
            int previousIndex = -1;
            int nextIndex;

            do {
                int index = currentIndex - 1;
                int newEntry = nextArray[index];
                int combinedNewEntry = newEntry & ~hash;

                // The cheap packed-hash comparison comes first, and equals runs only when those
                // bits agree.
                if (combinedNewEntry == combinedEntry && MathUtils.equal(key, keyArray[index])
                        && (valueArray == null || MathUtils.equal(value, valueArray[index]))
                ) {
                    // Successor of the matched entry in the chain.
                    nextIndex = newEntry & hash;

                    if (previousIndex == -1) {
                        // Set the index at indexPointer to the value in nextIndex.
                        setPackedValue(indexPointer, nextIndex, table);
                    } else {
                        // Set the value at previousIndex to the value in nextIndex.
                        nextArray[previousIndex] = mergeBits(nextArray[previousIndex], nextIndex, hash);
                    }

                    // Return the index in the entries array.
                    return index;
                }

                // Next entry in the chain.
                nextIndex = newEntry & hash;

                // If no more entries, break.
                if (nextIndex == 0) {
                    break;
                }

                // Set the previousIndex to the currentIndex and the currentIndex
                // to next entry index when we further loop for next entry index
                // if the keys are not matching.
                previousIndex = index;

            } while ((currentIndex = nextIndex) != 0);
        }

        // The entry is not found.
        return -1;
    }

    /**
     * Turns an L* lightness into an opaque grey ARGB colour by inverting CIE Lab with a and b at
     * zero. Below 1 gives opaque black (0xFF000000) and above 99 gives opaque white (0xFFFFFFFF).
     */
    public static int lStarToArgb(float lstar) {
        if (lstar < (float) 1) {
            return -16777216;
        }
        if (lstar > (float) 99) {
            return -1;
        }

        // fy is the Lab f(Y) value; with a and b at zero, fx and fz equal it, so x and z come from
        // the same cube.
        float fy = (lstar + (float) 16) / (float) 116;

        // Compute Y.
        float y;
        // 8 is about where the cube falls to the CIE 0.008856 threshold (24 / 116 cubed ≈
        // 0.00886), so the linear form 903.2963 takes over below it.
        if (lstar > (float) 8) {
            y = fy * fy * fy;
        } else {
            y = lstar / 903.2963f;
        }

        float cube = fy * fy * fy;
        // Example: L* 50 gives fy ≈ 0.569 and cube ≈ 0.184, above the threshold, so x, y and z are
        // all 0.184.
        boolean predicate = cube > 0.008856452f;

        float x;
        if (predicate) {
            x = cube;
        } else {
            x = (fy * 116.0f - 16.0f) / 903.2963f;
        }

        float z;
        if (!predicate) {
            z = (fy * 116.0f - 16.0f) / 903.2963f;
        } else {
            z = cube;
        }

        float[] white = whitePoint;
        // Relative values times the white point give absolute XYZ on a 0–100 scale; for L* 50, Y
        // is 18.42.
        return ColorUtils.argbFromXyz(x * white[0], y * white[1], z * white[2]);
    }

    /**
     * The message comes first and the condition second, the opposite of checkNotNullWithMessage's
     * order.
     */
    public static void checkArgument(String msg, boolean exp) {
        if (!exp) {
            Logger2.illegalArgument(msg);
        }
    }

    public static final File uriToFile(Uri $this$toFile) throws zzsi {
        File file;

        // The scheme comparison is exact, so an upper-case FILE is rejected.
        if (!"file".equals($this$toFile.getScheme())) {
            throw new zzsi("Scheme must be 'file'");
        } else if (!TextUtils.isEmpty($this$toFile.getQuery())) {
            throw new zzsi("Did not expect uri to have query");
        } else if (!TextUtils.isEmpty($this$toFile.getAuthority())) {
            throw new zzsi("Did not expect uri to have authority");
        } else {
            String path = $this$toFile.getPath();

            file = new File(path);
            return file;
        }
    }

    public static final boolean shouldSendWindowUpdate(
            androidx.room.DatabaseConfiguration $this$shouldSendWindowUpdate,
            int currentVersion,
            int newVersion
    ) {
        // True when the version is not going down or destructive migration on downgrade is off,
        // migrations are required, and currentVersion is not listed in the versions that need
        // none: Room's own isMigrationRequired on its configuration (DatabaseConfig, the copy of
        // that configuration, holds an open helper of the bundled SQLite driver, which isn't
        // served).
        return $this$shouldSendWindowUpdate.isMigrationRequired(currentVersion, newVersion);
    }

    /**
     * Returns for 1 or more; 0 or a negative level is reported with the value added to the
     * message.
     */
    public static final void checkParallelism(int $this$require) {
        if ($this$require >= 1) {
            return;
        }

        String message =
                HashUtils.concatInt(
                        $this$require,
                        "Expected positive parallelism level, but got "
                );

        Logger2.requireFailed(message);
    }

    /**
     * Owners without a default factory get CreationExtras.Empty, so a ModelExtras is built from
     * non-null extras in both cases.
     */
    public static final ModelExtras unwrapOrEmpty(ViewModelStoreOwner $this$getDefaultViewModelCreationExtras) {
        CreationExtras defaultExtras =
                ($this$getDefaultViewModelCreationExtras instanceof HasDefaultViewModelProviderFactory)
                        ? ((HasDefaultViewModelProviderFactory) $this$getDefaultViewModelCreationExtras).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;

        return new ModelExtras(defaultExtras);
    }

    /** The owner's default creation extras, under the names the view-model callers use. */
    public static final ModelExtras creationExtrasOf(ViewModelStoreOwner owner) {
        return unwrapOrEmpty(owner);
    }

    /**
     * Gives the same result as creationExtrasOf, as do the other eight delegating helpers here.
     */
    public static final ModelExtras creationExtras(ViewModelStoreOwner owner) {
        return unwrapOrEmpty(owner);
    }

    public static final ModelExtras creationExtrasFor(ViewModelStoreOwner owner) {
        return unwrapOrEmpty(owner);
    }

    public static final ModelExtras defaultCreationExtras(ViewModelStoreOwner owner) {
        return unwrapOrEmpty(owner);
    }

    public static final ModelExtras defaultExtras(ViewModelStoreOwner owner) {
        return unwrapOrEmpty(owner);
    }

    public static final ModelExtras getCreationExtras(ViewModelStoreOwner owner) {
        return unwrapOrEmpty(owner);
    }

    public static final ModelExtras getDefaultExtras(ViewModelStoreOwner owner) {
        return unwrapOrEmpty(owner);
    }

    public static final ModelExtras extrasFor(ViewModelStoreOwner owner) {
        return unwrapOrEmpty(owner);
    }

    public static final ModelExtras extrasOf(ViewModelStoreOwner owner) {
        return unwrapOrEmpty(owner);
    }

    /**
     * Makes the bucket table for findEntryIndex in the smallest array type that fits: up to 256
     * buckets uses byte, up to 65536 uses short, and more uses int. Example: 1024 gives
     * short[1024].
     */
    public static Object allocateMapArray(int numberTargetBuckets) {
        // Needs a power of two from 2 to 2^30; 3 fails because its highest one bit is 2. If the
        // report returns, null is returned.
        if (numberTargetBuckets < 2 || numberTargetBuckets > 1073741824 || Integer.highestOneBit(numberTargetBuckets) != numberTargetBuckets) {
            Logger2.illegalArgument(HashUtils.concatInt(numberTargetBuckets, "must be power of 2 between 2^1 and 2^30: "));

            return null;
        }

        return (numberTargetBuckets <= 256 ?
                new byte[numberTargetBuckets]
                : (numberTargetBuckets <= 65536 ?
                new short[numberTargetBuckets]
                : new int[numberTargetBuckets]));
    }

    @Override
    public String toString() {
        switch (hashMode) {
            case 15:
                Class clazz = getClass();
                // Depends only on the runtime class, so every instance of one class gets the same
                // string and, through hashCode, the same hash.
                String str = ClassKeyFactory.of(clazz).name();
                return str;

            default:
                return super.toString();
        }
    }


    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no cast happens at runtime. The declared
        // RuntimeException return lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    /** The remote's programme action plays live unless the settings hold a window: no programme window. */
    public static ActionCallback defaultCallback() {
        // null is the same "no window" value loadLocation returns when nothing is stored.
        return null;
    }
}
