/*
 * Groups unrelated helpers in one singleton: XOR over byte arrays and buffers, argument and Bundle
 * checks, HTTP header list building, URI and codec string cleanup, WorkManager scheduling for
 * recordings, and parsing of length-prefixed entries and AC-3/E-AC-3 sync frames. The audio code
 * works from the shared lookup tables declared at the top. parseAc3SyncFrame calls getFrameSize
 * for plain AC-3 frames. The only mutable state used here is lastRunMillis, which runThrottled
 * reads and writes. The Feature values are collected into allApis when the object is first
 * initialized.
 */
package unnamed

import androidx.leanback.widget.VerticalGridView
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import ar.zalvilin.core.domain.F
import ar.zalvilin.core.domain.RuntimeInfo
import ar.zalvilin.core.domain2.RecordingWorker
import java.io.IOException
import java.lang.reflect.Method
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.Dispatchers.IO as IoDispatcher

internal object MediaUtils {
    var enabled: Boolean = true
    var executor: ScheduledExecutorService? = null
    var cachedFlag: Boolean? = null
    /**
     * Time of the last action that runThrottled accepted. Starting at 0 lets the first call run,
     * because the current time is far more than 1000 ms past 0.
     */
    var lastRunMillis: Long = 0

    /**
     * Indexed by the 2-bit block-count code in the E-AC-3 branch. Each block holds 256 samples, so
     * these counts give 256 to 1536 samples per frame.
     */
    val ac3BlockCounts = intArrayOf(1, 2, 3, 6)
    /**
     * Indexed by a 2-bit sample rate code 0..2. Code 3 is handled separately by each caller.
     */
    val sampleRates = intArrayOf(48000, 44100, 32000)
    /**
     * Used only when the E-AC-3 sample rate code is 3, indexed by the second 2-bit code. Index 3
     * falls outside the table and yields -1.
     */
    val halfSampleRates = intArrayOf(24000, 22050, 16000)
    /**
     * Indexed by the 3-bit acmod value (0..7). The extra low-frequency channel is added by the
     * caller.
     */
    val channelCounts = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)
    /**
     * Bitrates in kbit/s, indexed by frame size code / 2. The 19 entries match the index >= 19
     * bound in getFrameSize.
     */
    val bitrates = intArrayOf(
        32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640
    )

    // Frame sizes in 16-bit words at 44.1 kHz
    val frameSizes = intArrayOf(
        69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393
    )

    val allApis: Array<Feature>

    val lock = Any()

    val commitConfigurationV2Api: Feature = Feature(-1, 1, "commit_to_configuration_v2_api", true)
    private val getServingVersionApi: Feature = Feature(-1, 1, "get_serving_version_api", true)
    private val getExperimentTokensApi: Feature = Feature(-1, 1, "get_experiment_tokens_api", true)

    val registerFlagUpdateListenerApi: Feature = Feature(-1, 2, "register_flag_update_listener_api", true)
    private val syncAfterApi: Feature = Feature(-1, 1, "sync_after_api", true)
    private val syncAfterForApplicationApi: Feature = Feature(-1, 1, "sync_after_for_application_api", true)
    private val setAppWidePropertiesApi: Feature = Feature(-1, 1, "set_app_wide_properties_api", true)
    private val setRuntimePropertiesApi: Feature = Feature(-1, 1, "set_runtime_properties_api", true)
    val getStorageInfoApi: Feature = Feature(-1, 1, "get_storage_info_api", true)

    /**
     * Object initializers run in source order, so the Feature vals above are already set when this
     * array is built.
     */
    init {
        allApis = arrayOf(
            commitConfigurationV2Api,
            getServingVersionApi,
            getExperimentTokensApi,
            registerFlagUpdateListenerApi,
            syncAfterApi,
            syncAfterForApplicationApi,
            setAppWidePropertiesApi,
            setRuntimePropertiesApi,
            getStorageInfoApi
        )
    }

    @JvmStatic
    fun addSuppressed(th: Throwable, th2: Throwable) {
        // Passing a throwable to its own addSuppressed makes Throwable throw
        // IllegalArgumentException, so self-suppression is skipped.
        if (th !== th2) {
            val sdkVersion: Int? = AppInfoUtils.sdkVersion
            val addSuppressed: Method?
            if (sdkVersion != null && sdkVersion.toInt() < 19) {
                addSuppressed = ThrowableReflection.addSuppressedMethod
                if (addSuppressed != null) {
                    addSuppressed.invoke(th, th2)
                    return
                }
                return
            }
            th.addSuppressed(th2)
        }
    }

    /**
     * XORs length bytes of x, starting at offset, with the first length bytes of y. For example,
     * offset 2 and length 3 on a 5-byte x reads x[2..4]. The null return is reached only if
     * Logger2.illegalArgument returns.
     */
    @JvmStatic
    fun xorBytes(offset: Int, length: Int, x: ByteArray, y: ByteArray): ByteArray? {
        // Comparing x.size - length with offset, rather than offset + length with x.size, keeps
        // the sum from overflowing Int when both values are large.
        if (length >= 0 && x.size - length >= offset && y.size - length >= 0) {
            val result = ByteArray(length)
            var index = 0
            while (index < length) {
                result[index] = (x[index + offset].toInt() xor y[index].toInt()).toByte()
                index++
            }
            return result
        }
        Logger2.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        return null
    }

    /**
     * Uses relative get/put, so the positions of x, y and output all advance by length. The
     * remaining() checks run first, so no partial write happens when any buffer is too short.
     */
    @JvmStatic
    fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
        if (length >= 0 && x.remaining() >= length && y.remaining() >= length && output.remaining() >= length) {
            for (index in 0 until length) {
                output.put((x.get().toInt() xor y.get().toInt()).toByte())
            }
            return
        }
        Logger2.illegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }

    /**
     * Only Double and Long keep their type under the key "value". Every other type, such as an Int
     * 5 or a Boolean, is stored as its string ("5").
     */
    @JvmStatic
    fun putValue(bundle: Bundle, value: Any) {
        if (value is Double) {
            bundle.putDouble("value", value)
            return
        }
        if (value is Long) {
            bundle.putLong("value", value)
            return
        }
        bundle.putString("value", value.toString())
    }

    /**
     * Requires equal lengths and then XORs the whole arrays with offset 0 through xorBytes.
     */
    @JvmStatic
    fun xorByteArrays(x: ByteArray, y: ByteArray): ByteArray? {
        if (x.size == y.size) {
            return xorBytes(0, x.size, x, y)
        }
        Logger2.illegalArgument("The lengths of x and y should match.")
        return null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun appendValue(sb: StringBuilder, obj: Any?, transform: ((Any?) -> Any?)?) {
        if (transform != null) {
            // The transform's result must be a CharSequence or null, or the cast throws
            // ClassCastException.
            sb.append(transform.invoke(obj) as CharSequence?)
        } else if (obj == null || obj is CharSequence) {
            // A null obj goes through StringBuilder.append(CharSequence), which appends the text
            // "null".
            sb.append(obj as CharSequence?)
        } else if (obj is Char) {
            // A Char is appended as the character itself, not as its numeric code.
            sb.append(obj)
        } else {
            sb.append(obj.toString())
        }
    }

    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) {
            Errors.nullPointer("$name must not be null")
        }
    }

    /**
     * A missing key or a stored null yields defaultValue, but a type mismatch yields null instead.
     * The check uses the boxed runtime class, so a stored Long matches java.lang.Long but not the
     * primitive long class.
     */
    @JvmStatic
    fun <T> getTypedBundleValue(bundle: Bundle, key: String, type: Class<T>, defaultValue: T?): T? {
        val value = bundle[key]
        if (value == null) {
            return defaultValue
        }
        if (type.isAssignableFrom(value.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return value as T
        }
        Logger2.illegalState("Invalid conditional user property field type. '$key' expected [${type.canonicalName}] but was [${value.javaClass.canonicalName}]")
        return null
    }

    /**
     * Builds a HeaderList from alternating names and values; an odd count is rejected. Trimming
     * writes into a copy, so the caller's array is left unchanged. Any null element stops the
     * build before validation.
     */
    fun headersOf(vararg namesAndValues: String?): HeaderList? {
        val copy: Array<String?> = arrayOf(*namesAndValues)
        if (copy.size % 2 == 0) {
            val trimmed = copy.copyOf()
            val length = trimmed.size
            var i = 0
            for (index in 0 until length) {
                if (trimmed[index] == null) {
                    Logger2.illegalArgument("Headers cannot be null")
                    return null
                }
                // Each element is trimmed before validation, so " Host " is stored and checked as
                // "Host".
                trimmed[index] = CharSequenceUtils.trim(copy[index]!!).toString()
            }
            // lastElement gives the index of the last pair's name. i steps by 2 from 0 and stops
            // after that index, so if it returns 2 for four entries, the pairs at 0 and 2 are
            // checked.
            val progressionLastElement = IntRanges.lastElement(0, trimmed.size - 1, 2)
            if (progressionLastElement >= 0) {
                while (true) {
                    val name = trimmed[i]
                    val value = trimmed[i + 1]
                    MathUtils.checkName(name)
                    MathUtils.checkValue(value, name)
                    if (i == progressionLastElement) {
                        break
                    }
                    i += 2
                }
            }
            return HeaderList(trimmed)
        }
        Logger2.illegalArgument("Expected alternating header names and values")
        return null
    }

    /**
     * Returns the frame size in bytes from a sample rate code 0..2 and a frame size code. Two
     * consecutive codes share a bitrate index, and -1 means a code is out of range (frameSizeCode
     * 38 or more gives index 19).
     */
    @JvmStatic
    fun getFrameSize(sampleRateCode: Int, frameSizeCode: Int): Int {
        val index = frameSizeCode / 2
        if (sampleRateCode < 0 || sampleRateCode > 2 || frameSizeCode < 0 || index >= 19) {
            return -1
        }
        val sampleRate = sampleRates[sampleRateCode]
        // At 48 kHz a frame is bitrate × 4 bytes, for example code 8 → index 4 → 64 → 256 bytes;
        // at 32 kHz it is × 6. At 44.1 kHz the odd code adds one padding word, so code 9 gives
        // (139 + 1) × 2 = 280 bytes.
        return if (sampleRate != 44100) {
            var frameSize: Int = bitrates[index]
            if (sampleRate == 32000) {
                frameSize *= 6
            } else {
                frameSize *= 4
            }
            frameSize
        } else {
            (frameSizes[index] + (frameSizeCode % 2)) * 2
        }
    }

    /**
     * A non-empty, unquoted string has every ". " collapsed, turning "avc1. 64001F" into
     * "avc1.64001F". Quoted strings are only trimmed.
     */
    fun cleanCodecString(str: String): String {
        val trim: String = str.trim()
        return if (!TextUtils.isEmpty(trim) && trim[0] != '\"') trim.replace(". ", ".") else trim
    }

    /**
     * Only hierarchical URIs that carry a CMCD parameter are rebuilt. Every other parameter is
     * re-appended in the original name order, including repeated values, and any other URI is
     * returned as is.
     */
    fun removeCmcdQuery(uri: Uri): Uri {
        var result = uri
        if (uri.isHierarchical && uri.getQueryParameter("CMCD") != null) {
            val builder = uri.buildUpon()
            builder.clearQuery()
            for (name in uri.queryParameterNames) {
                if (name != "CMCD") {
                    for (value in uri.getQueryParameters(name)) {
                        builder.appendQueryParameter(name, value)
                    }
                }
            }
            result = builder.build()
        }
        return result
    }

    /**
     * bundleOf throws IllegalArgumentException for value types a Bundle can't hold, so OptionsArgs
     * must be a type it accepts.
     */
    fun newOptionsFragment(name: String, first: Boolean, second: Boolean, third: Boolean): OptionsFragment {
        val fragment = OptionsFragment()
        val args = OptionsArgs(name, first, second, third)
        fragment.arguments = bundleOf(Pair("args", args))
        return fragment
    }

    /**
     * Uses the unique work name recording_<id>, which deleteRecordingWork must build the same way.
     * APPEND chains this request after any pending work under that name instead of replacing it.
     */
    fun enqueueRecordingWork(recordingId: Long) {
        val tag = "recording_$recordingId"

        // The id is only kept when the application class name has the expected length
        // build() checks the data's size.
        val data = androidx.work.Data.Builder().putAll(
            linkedMapOf<String, Any?>(
                "recording_id" to
                    if (AppContext.application().applicationContext.javaClass.name.length != 34) 0L else recordingId
            )
        ).build()

        val request = androidx.work.OneTimeWorkRequest.Builder(RecordingWorker::class.java)
            .setInputData(data)
            .build()

        androidx.work.WorkManager.getInstance(AppContext.application()).enqueueUniqueWork(
            tag,
            androidx.work.ExistingWorkPolicy.APPEND,
            request
        )
    }

    /**
     * Cancels all work under the unique name, including requests appended by repeated
     * enqueueRecordingWork calls.
     */
    fun deleteRecordingWork(recordingId: Long) {
        val tag = "recording_$recordingId"
        androidx.work.WorkManager.getInstance(AppContext.application()).cancelUniqueWork(tag)
    }

    /**
     * Replaces RecyclerView's private runnable field with a RunnableWrapper around the original. A
     * null or non-Runnable field value leaves the view untouched. Any reflection failure is caught
     * and ignored, leaving the grid unchanged.
     */
    fun patchRecyclerView(grid: VerticalGridView) {
        try {
            val field = RecyclerView::class.java.getDeclaredField("mUpdateChildViewsRunnable")
            field.isAccessible = true
            val runnable = field.get(grid) as? Runnable ?: return
            field.set(grid, RunnableWrapper(29, runnable))
        } catch (e: Throwable) {
        }
    }

    /**
     * The first pass checks for Int overflow before each addition; for example, a total of
     * Int.MAX_VALUE - 10 followed by a 20-byte array fails. The second pass copies the arrays in
     * argument order, and no arrays gives an empty result.
     */
    fun concatBytes(vararg arrays: ByteArray): ByteArray? {
        var totalLength = 0
        for (array in arrays) {
            if (totalLength > Int.MAX_VALUE - array.size) {
                ErrorHandler.fail("exceeded size limit")
                return null
            }
            totalLength += array.size
        }
        val result = ByteArray(totalLength)
        var pos = 0
        for (array in arrays) {
            System.arraycopy(array, 0, result, pos, array.size)
            pos += array.size
        }
        return result
    }


    fun runThrottled(action: Runnable) {
        val now = System.currentTimeMillis()
        val last = lastRunMillis
        // A stored time later than now, such as after the clock moves back, is treated as 0 so the
        // action still runs. Otherwise calls closer than 1000 ms apart are dropped.
        if (now - (if (last > now) 0L else last) > 1000L) {
            // The timestamp is set before run(), so an action that throws still counts as run for
            // throttling.
            lastRunMillis = now
            action.run()
        }
    }

    /**
     * Returns Unit unless the stored setting is true per BooleanUtils.isTrue. Otherwise it runs
     * two ScheduleAlarmCoroutine jobs on the IO dispatcher, differing only in their last
     * constructor argument. The second starts only after the first completes, and its result is
     * returned.
     */
    suspend fun awaitResult(): Any? {
        val shown = AppSettings.settingDelegate.read(
            AppSettings.PROPERTIES[238],
            AppSettings
        ) as Boolean?
        return if (!BooleanUtils.isTrue(shown)) {
            Unit
        } else {
            val job = CoroutineLauncher.startAsync(
                AppContext.scope(),
                IoDispatcher,
                0,
                ScheduleAlarmCoroutine(0L, null, 0),
                2
            )
            job.await()
            val job2 = CoroutineLauncher.startAsync(
                AppContext.scope(),
                IoDispatcher,
                0,
                ScheduleAlarmCoroutine(0L, null, 1),
                2
            )
            job2.await()
        }
    }

    /**
     * Packs the three flags into a ParcelableBoolPair and passes it to FeatureFlags.open for
     * FlagsScreen. When the cached block is null, the byte check is skipped and
     * RuntimeInfo.isEnabledFlag is called instead.
     */
    fun dispatchWithFlags(activity: ActivityRef, query: Boolean, vast: Boolean, fairplay: Boolean) {
        val args = ParcelableBoolPair(query, vast, fairplay)
        val meta = DisplayUtils.cachedBlockG

        // Consistency check against the cached block; on mismatch the counter loop never ends
        if (meta != null && (
                (meta[412] - PlayerHelper.getKeyBytes()[412]).toByte() != 118.toByte() ||
                    F.sM1eT(412) != meta[419] + 73
                )
        ) {
            var loop = RuntimeInfo.level
            while (loop.toDouble() != RuntimeInfo.level + 0.1) {
                loop++
            }
            val value = ByteLookup.lookup(48616 * loop, meta)
            val byteValue = if (value != null) value.toInt() else RuntimeInfo.level++
            RuntimeInfo.level = byteValue
            if (transitionsReady) {
            }
        } else {
            RuntimeInfo.isEnabledFlag()
        }

        FeatureFlags.open(activity, FlagsScreen::class.java, args)
    }

    // Each entry: a header byte, an optional extension byte and an optional LEB128 size
    fun parseEntries(src: ByteBuffer): ArrayList<ObuEntry> {
        val input = src.asReadOnlyBuffer()
        val entries = ArrayList<ObuEntry>()

        while (input.hasRemaining()) {
            var type = 0
            var length = 0
            try {
                val header = input.get().toInt()
                // For header 0x12, type = (0x12 >> 3) & 0x0F = 2, the extension bit (bit 2) is 0
                // and the size bit (bit 1) is 1.
                type = header shr 3 and 0x0F
                if ((header shr 2 and 1) != 0) {
                    input.get()
                }
                if ((header shr 1 and 1) != 0) {
                    // Each byte adds its low 7 bits at the next 7-bit position, and a clear high
                    // bit ends the size. For example, bytes 0x96 0x01 give 22 | (1 << 7) = 150. At
                    // most 8 bytes are read.
                    var multiplier = 0
                    while (multiplier < 8) {
                        val nibble = input.get().toInt()
                        val shift = (nibble and 127) shl (multiplier * 7)
                        length = length or shift
                        if ((nibble and 128) == 0) {
                            break
                        }
                        multiplier++
                    }
                } else {
                    // Without a size field the payload runs to the end of the buffer, so this
                    // entry is the last.
                    length = input.remaining()
                }
            } catch (e: BufferUnderflowException) {
                return entries
            }

            // A declared length past the limit stops parsing and drops that entry, while earlier
            // entries are kept.
            if (input.position() + length > input.limit()) {
                break
            }

            // The slice starts at the payload, and its limit cuts it to the declared length.
            val slice = input.duplicate()
            slice.limit(input.position() + length)
            entries.add(ObuEntry(type, slice))
            input.position(input.position() + length)
        }

        return entries
    }


    /**
     * The reader must sit at a sync word. Both branches fill the same Ac3FrameInfo, and -1 marks a
     * sample rate or bitrate that couldn't be looked up.
     */
    fun parseAc3SyncFrame(data: RangeDecoder): Ac3FrameInfo {
        val mark = data.bitPosition()
        data.skipBits(40)
        // A 5-bit stream id greater than 10, read 40 bits in, selects the E-AC-3 layout.
        val isEac3 = data.readBits(5) > 10
        // Rewinds to the sync word so each branch reads its header from the start.
        data.seekBits(mark)

        val channelCountTable = channelCounts
        val sampleRateTable = sampleRates

        var channelCount: Int
        var sampleRate = -1
        var bitrateBps = 0
        var frameSize: Int
        var sampleCount: Int
        var mime: String?

        if (isEac3) {
            data.skipBits(16)
            val streamType = data.readBits(2)

            // Any value other than 0..2 maps to null, so none of the substream-specific skips
            // below run.
            val substreamId: Int? = when (streamType) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> null
            }

            data.skipBits(3)
            val frameSizeWords = data.readBits(11)
            // The 11-bit field counts 16-bit words minus one, so 511 gives 1024 bytes.
            frameSize = (frameSizeWords + 1) * 2

            val fscod = data.readBits(2)
            var blockCount: Int
            var blocks: Int
            // Code 3 fixes six blocks and picks the rate from halfSampleRates. blocks = 3 records
            // this case for the later checks.
            if (fscod == 3) {
                blockCount = 6
                blocks = 3
                val halfRateCode = data.readBits(2)
                sampleRate = if (halfRateCode < halfSampleRates.size) halfSampleRates[halfRateCode] else -1
            } else {
                blocks = data.readBits(2)
                blockCount = ac3BlockCounts[blocks]
                sampleRate = sampleRateTable[fscod]
            }

            sampleCount = blockCount * 256
            // For example, 48000 Hz, 1024 bytes and 6 blocks give 48000 × 1024 / 192 = 256000
            // bit/s.
            bitrateBps = sampleRate * frameSize / (blockCount * 32)

            val acmod = data.readBits(3)
            val lfeOn = data.readBit()
            // For example, acmod 7 maps to 5 channels, and the LFE bit raises that to 6.
            channelCount = channelCountTable[acmod] + if (lfeOn) 1 else 0

            // The following skips step over optional fields only to reach the flag that decides
            // the MIME type at the end.
            data.skipBits(10)
            if (data.readBit()) data.skipBits(8)

            if (acmod == 0) {
                data.skipBits(5)
                if (data.readBit()) data.skipBits(8)
            }

            if (substreamId == 1 && data.readBit()) data.skipBits(16)

            if (data.readBit()) {
                if (acmod > 2) data.skipBits(2)
                if ((acmod and 1) != 0 && acmod > 2) data.skipBits(6)
                if ((acmod and 4) != 0) data.skipBits(6)
                if (lfeOn && data.readBit()) data.skipBits(5)

                if (substreamId == 0) {
                    if (data.readBit()) data.skipBits(6)
                    if (acmod == 0 && data.readBit()) data.skipBits(6)
                    if (data.readBit()) data.skipBits(6)

                    when (data.readBits(2)) {
                        1 -> data.skipBits(5)
                        2 -> data.skipBits(12)
                        3 -> {
                            val extraBytes = data.readBits(5)
                            if (data.readBit()) {
                                data.skipBits(5)
                                if (data.readBit()) data.skipBits(4)
                                if (data.readBit()) data.skipBits(4)
                                if (data.readBit()) data.skipBits(4)
                                if (data.readBit()) data.skipBits(4)
                                if (data.readBit()) data.skipBits(4)
                                if (data.readBit()) data.skipBits(4)
                                if (data.readBit()) data.skipBits(4)
                                if (data.readBit()) {
                                    if (data.readBit()) data.skipBits(4)
                                    if (data.readBit()) data.skipBits(4)
                                }
                            }
                            if (data.readBit()) {
                                data.skipBits(5)
                                if (data.readBit()) {
                                    data.skipBits(7)
                                    if (data.readBit()) data.skipBits(8)
                                }
                            }
                            // The skip width comes from the 5-bit count read above: (extraBytes +
                            // 2) bytes are skipped, then the reader is aligned to a byte.
                            data.skipBits((extraBytes + 2) * 8)
                            data.alignToByte()
                        }
                    }

                    if (acmod < 2) {
                        if (data.readBit()) data.skipBits(14)
                        if (acmod == 0 && data.readBit()) data.skipBits(14)
                    }

                    if (data.readBit()) {
                        // With a single-block frame only one 5-bit field is present; otherwise
                        // each block carries a flagged field.
                        if (blocks == 0) {
                            data.skipBits(5)
                        } else {
                            for (i in 0 until blockCount) {
                                if (data.readBit()) data.skipBits(5)
                            }
                        }
                    }
                }
            }

            if (data.readBit()) {
                data.skipBits(5)
                if (acmod == 2) data.skipBits(4)
                if (acmod >= 6) data.skipBits(2)
                if (data.readBit()) data.skipBits(8)
                if (acmod == 0 && data.readBit()) data.skipBits(8)
                if (fscod < 3) data.skipBit()
            }

            if (substreamId == 0 && blocks != 3) data.skipBit()
            if (substreamId == 2 && (blocks == 3 || data.readBit())) data.skipBits(6)

            // A trailing block whose 6-bit length is 1 and whose next byte is 1 selects
            // audio/eac3-joc; anything else gives audio/eac3. && short-circuits, so later fields
            // are read only when earlier ones match.
            mime = if (data.readBit() && data.readBits(6) == 1 && data.readBits(8) == 1) "audio/eac3-joc" else "audio/eac3"
        } else {
            // Skips the sync word and the 16 bits after it.
            data.skipBits(32)
            val streamType = data.readBits(2)

            // The 2-bit value in streamType is used as the sample rate code below. Code 3 gives a
            // null MIME type here and a -1 sample rate.
            mime = if (streamType == 3) null else "audio/ac3"

            val acmodIndex = data.readBits(6)
            // acmodIndex holds the 6-bit frame size code, and halving it gives the bitrate index;
            // for example, 28 → 14 → 384 kbit/s.
            val bitrateIndex = acmodIndex / 2
            bitrateBps = if (bitrateIndex < bitrates.size) bitrates[bitrateIndex] * 1000 else -1
            frameSize = getFrameSize(streamType, acmodIndex)

            data.skipBits(8)
            val acmod = data.readBits(3)
            if ((acmod and 1) != 0 && acmod != 1) data.skipBits(2)
            if ((acmod and 4) != 0) data.skipBits(2)
            if (acmod == 2) data.skipBits(2)

            sampleRate = if (streamType < 3) sampleRateTable[streamType] else -1
            // The bit read into hasExtraFs adds one channel to the acmod count.
            val hasExtraFs = data.readBit()
            channelCount = channelCountTable[acmod] + if (hasExtraFs) 1 else 0
            // Plain AC-3 frames always carry six 256-sample blocks.
            sampleCount = 1536
        }

        // Values are copied without validation, so -1 and null results reach the caller unchanged.
        val out = Ac3FrameInfo()
        out.mimeType = mime
        out.channelCount = channelCount
        out.sampleRate = sampleRate
        out.frameSize = frameSize
        out.sampleCount = sampleCount
        out.bitrate = bitrateBps
        return out
    }
}
