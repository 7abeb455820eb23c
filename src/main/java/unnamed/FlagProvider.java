/*
 * Bundles many unrelated single-method callbacks into one class, where toString and getValue
 * branch on the kind fixed at construction and the other methods ignore kind and give fixed
 * answers. The static FLAG_18 to FLAG_29 instances each select one getValue branch that reads one
 * measurement or test flag. The Context constructor fixes kind at 15, which falls to getValue's
 * default branch. A static map merge, an SMB2 header check and parser, and a stack-trace cycle
 * trimmer sit alongside.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.hierynomus.mssmb2.SMB2PacketData;
import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.transport.PacketFactory;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.slf4j.ILoggerFactory;

public final class FlagProvider implements ILoggerFactory, Marker15, PacketFactory<SMB2PacketData>, StackTraceFilter, BufferFactory,
        ErrorCallback, TimestampFilter, ValueResolver, SessionTokenSource, TimeSource, FlagSource {

    public static FlagProvider instance;

    /**
     * Set once per instance; only toString (case 6) and getValue (cases 18 to 28, default
     * otherwise) read it.
     */
    public final int kind;
    public final static FlagProvider FLAG_18 = new FlagProvider(18);
    public final static FlagProvider FLAG_19 = new FlagProvider(19);
    public final static FlagProvider FLAG_20 = new FlagProvider(20);
    public final static FlagProvider FLAG_21 = new FlagProvider(21);
    public final static FlagProvider FLAG_22 = new FlagProvider(22);
    public final static FlagProvider FLAG_23 = new FlagProvider(23);
    public final static FlagProvider FLAG_24 = new FlagProvider(24);
    public final static FlagProvider FLAG_25 = new FlagProvider(25);
    public final static FlagProvider FLAG_26 = new FlagProvider(26);
    public final static FlagProvider FLAG_27 = new FlagProvider(27);
    public final static FlagProvider FLAG_28 = new FlagProvider(28);
    public final static FlagProvider FLAG_29 = new FlagProvider(29);


    public FlagProvider(int kind) {
        this.kind = kind;
    }

    public FlagProvider(Context context) {
        kind = 15;
    }


    /**
     * Returns current unchanged when other is empty; otherwise merges into current, or into a
     * mutable copy when current is not mutable, so callers must use the returned map rather than
     * assume current was updated.
     */
    public static final LiteMap mergeMaps(Object current, Object other) {
        LiteMap target = (LiteMap) current;
        AbstractMap source = (LiteMap) other;
        if (!source.isEmpty()) {
            if (!target.isMutable) {
                // Copying first leaves an immutable current untouched; entries from source then
                // overwrite matching keys in the copy.
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }

    /**
     * Parses the SMB2 packet header at the start of the given bytes.
     *
     * @param bArr raw packet bytes
     * @return the parsed header together with the buffer it was read from
     */
    @Override
    public SMB2PacketData read(byte[] bArr) throws Buffer.BufferException {
        // smbj's public SMB2PacketData reads the same 64-byte header (magic, status, command,
        // credit, flags, next offset, message id, async or tree id, session id, signature) and
        // throws when the SMB2 magic is missing.
        return new SMB2PacketData(bArr);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6: {
                int hashCode = hashCode();
                // Throws for a radix outside the valid range before Integer.toString uses it; 16
                // always passes.
                kotlin.text.CharsKt.checkRadix(16);
                // A hashCode of 255 gives CreationExtras.Key@ff followed by the simple name in
                // angle brackets.
                return StringConcat.concat("CreationExtras.Key@", Integer.toString(hashCode, 16), "<",
                        ClassKeyFactory.forClass(Bundle.class).getSimpleName(), ">");
            }
            default:
                return super.toString();
        }
    }


    @Override
    public MutableLiveData newBuffer(int i) {
        MutableLiveData new_buff = new MutableLiveData();
        // Doubles i in int arithmetic, so 5 yields 10 and values above half of Integer.MAX_VALUE
        // wrap negative.
        new_buff.setValue(Integer.valueOf(i * 2));
        return new_buff;
    }

    @Override
    public org.slf4j.Logger getLogger(String name) {
        // The same no-op logger is returned for every name, so all logging through this factory is
        // discarded.
        return org.slf4j.helpers.NOPLogger.NOP_LOGGER;
    }

    @Override
    public int getCount(Format format) {
        // Reports one for every format, null included, since the argument is not read.
        return 1;
    }

    @Override
    public Object getSessionToken() {
        return null;
    }

    // Collapses repeated cycles of frames, keeping at most ten copies of each cycle
    @Override
    public StackTraceElement[] filter(StackTraceElement[] elements) {
        // Maps each frame to the last index where a step started at it, which is how a later
        // occurrence finds the earlier cycle it may repeat.
        HashMap lastIndex = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[elements.length];
        int count = 0;
        // Counts occurrences of the current cycle, the first included; copying stops once it
        // reaches 10.
        int repeats = 1;
        int index = 0;
        while (index < elements.length) {
            StackTraceElement element = elements[index];
            Integer previous = (Integer) lastIndex.get(element);
            int next = index;
            boolean repeated = false;
            if (previous != null) {
                int start = previous;
                int cycleLength = index - start;
                int cycleEnd = index + cycleLength;
                // A repeat is checked only when a full cycle fits before the array ends. For
                // a,b,a,b at index 2, start is 0 and cycleLength 2, so elements 2 and 3 are
                // compared with 0 and 1.
                if (cycleEnd <= elements.length) {
                    boolean same = true;
                    for (int offset = 0; offset < cycleLength; offset++) {
                        if (!elements[start + offset].equals(elements[index + offset])) {
                            same = false;
                        }
                    }
                    if (same) {
                        repeated = true;
                        // Skips past the whole repeated cycle so its frames are not visited one by
                        // one; for a,b,a,b the loop resumes at index 4.
                        next = cycleEnd - 1;
                        int copyLength = index - previous.intValue();
                        // The first occurrence plus up to nine copied repeats are kept; later
                        // repeats are skipped without copying.
                        if (repeats < 10) {
                            System.arraycopy(elements, index, trimmed, count, copyLength);
                            count += copyLength;
                            repeats++;
                        }
                    }
                }
            }
            if (!repeated) {
                trimmed[count] = elements[index];
                count++;
                // Any frame outside a repeat restarts the count, so a later cycle gets its own ten
                // copies.
                repeats = 1;
            }
            lastIndex.put(element, Integer.valueOf(index));
            index = next + 1;
        }
        StackTraceElement[] result = new StackTraceElement[count];
        System.arraycopy(trimmed, 0, result, 0, count);
        // When nothing was dropped the input array itself is returned, not the copy.
        if (count < elements.length) {
            return result;
        }
        return elements;
    }

    @Override
    public void onError(int code, Object obj) {
        // Only codes 6, 7 and 8 get past this check; for them obj must be a Throwable or the cast
        // throws ClassCastException.
        if (code != 6 && code != 7 && code != 8) {
            return;
        }
        Throwable error = (Throwable) obj;
    }

    @Override
    public boolean matches(Format format) {
        // Pairs with resolve: no format ever matches, so resolve is not meant to be reached and
        // throws if it is.
        return false;
    }

    @Override
    public SubtitleParser resolve(Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean canHandle(byte[] b) {
        // SMB2Header magic
        byte markerByte = -2;
        byte letterS = 83;
        byte letterM = 77;
        byte letterB = 66;
        // Reads b[0] to b[3] with no length check, so arrays shorter than four bytes throw
        // ArrayIndexOutOfBoundsException; bytes compare as signed Java values, hence the negative
        // first one.
        return b[0] == markerByte &&
                b[1] == letterS &&
                b[2] == letterM &&
                b[3] == letterB;
    }

    @Override
    public boolean isSentinel(long tsUs) {
        // Only these two exact values count; any other timestamp, negative ones included, is not a
        // sentinel.
        return tsUs == 0L || tsUs == 2147483693L;
    }

    @Override
    public long getTimeMillis() {
        // Time since boot, deep sleep included, so it keeps rising when the wall clock is changed;
        // only differences between readings are meaningful.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Object getValue() {
        // Each kind reads exactly one flag and boxes the result; kind 29, kind 15 and any unlisted
        // value take the default branch.
        switch (kind) {
            case 18: {
                FlagRegistry registry = (FlagRegistry) FlagRegistryHolder.INSTANCE.supplier.value;
                boolean booleanValue = (Boolean) FlagRegistry.FLAG.get();
                // The flag is read straight from FlagRegistry.FLAG and boxed into a new Boolean
                // object on each call.
                return new Boolean(booleanValue);
            }
            case 19: {
                List flags = MeasurementFlags.registeredFlags;
                TextFlagRegistry registry = (TextFlagRegistry) TextFlagRegistryHolder.INSTANCE.supplier.value;
                return (String) TextFlagRegistry.FLAG.get();
            }
            case 20: {
                List flags = MeasurementFlags.registeredFlags;
                // In every measurement case the supplier's get runs before the factory flag is
                // read.
                MeasurementFlagsSupplier.INSTANCE.get();
                // The Long flag is narrowed by an int cast, keeping only its low 32 bits and
                // returning an Integer; cases 22, 28 and the default branch do the same.
                return (int) ((Long) MeasurementFlags.factory.longFlag(10L, 74,
                        "measurement.upload.max_realtime_events_per_day").get()).longValue();
            }
            case 21: {
                List flags = MeasurementFlags.registeredFlags;
                MeasurementFlagsSupplier.INSTANCE.get();
                return (Long) MeasurementFlags.factory.longFlag(600000L, 51,
                        "measurement.sgtm.upload.retry_interval").get();
            }
            case 22: {
                List flags = MeasurementFlags.registeredFlags;
                MeasurementFlagsSupplier.INSTANCE.get();
                return (int) ((Long) MeasurementFlags.factory.longFlag(5000L, 47,
                        "measurement.sgtm.upload.max_queued_batches").get()).longValue();
            }
            case 23: {
                List flags = MeasurementFlags.registeredFlags;
                MeasurementFlagsSupplier.INSTANCE.get();
                return (Long) MeasurementFlags.factory.longFlag(86400000L, 5,
                        "measurement.config.cache_time").get();
            }
            case 24: {
                List flags = MeasurementFlags.registeredFlags;
                MeasurementFlagsSupplier.INSTANCE.get();
                return (Long) MeasurementFlags.factory.longFlag(500L, 28,
                        "measurement.upload.minimum_delay").get();
            }
            case 25: {
                List flags = MeasurementFlags.registeredFlags;
                MeasurementFlagsSupplier.INSTANCE.get();
                return (Long) MeasurementFlags.factory.longFlag(1800000L, 77,
                        "measurement.upload.retry_time").get();
            }
            case 26: {
                List flags = MeasurementFlags.registeredFlags;
                MeasurementFlagsSupplier.INSTANCE.get();
                return (Long) MeasurementFlags.factory.longFlag(5000L, 36,
                        "measurement.service_client.idle_disconnect_millis").get();
            }
            case 27: {
                List flags = MeasurementFlags.registeredFlags;
                // Unlike the other numeric cases this one reads through TestFlagsSupplier and
                // TestFlags, though it still touches MeasurementFlags.registeredFlags first.
                TestFlagsSupplier.INSTANCE.get();
                return (Long) TestFlags.factory.longFlag(-1L, 1,
                        "measurement.test.cached_long_flag").get();
            }
            case 28: {
                List flags = MeasurementFlags.registeredFlags;
                MeasurementFlagsSupplier.INSTANCE.get();
                return (int) ((Long) MeasurementFlags.factory.longFlag(500L, 19,
                        "measurement.upload.max_event_parameter_value_length").get()).longValue();
            }
            // Reached by kind 29 and by any kind without its own case.
            default: {
                List flags = MeasurementFlags.registeredFlags;
                MeasurementFlagsSupplier.INSTANCE.get();
                return (int) ((Long) MeasurementFlags.factory.longFlag(1L, 18,
                        "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
            }
        }
    }

}
