/*
 * Bundles many small callback implementations into one class whose integer kind selects behaviour
 * in toString and getConfigValue: kind 6 gets a custom string, kinds 18 to 27 each read one typed
 * flag, and every other kind falls to a default flag. Most interface methods ignore kind. Some do
 * nothing or return fixed answers, and others cast their argument to a known type and pass it on,
 * such as a ParcelFileDescriptor handed to a media extractor or retriever. The companion holds
 * shared instances per kind, getters that return formatters held by BaseBrowseFragment, an SMB2
 * response reader, and a file lock that retries on deadlock errors. parse turns a settings JSON
 * object into a ParsedSource, filling defaults for missing keys and deriving an expiry time.
 */
package unnamed

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import com.hierynomus.protocol.commons.buffer.Buffer.BufferException
import com.hierynomus.mssmb2.SMB2MessageConverter
import com.hierynomus.mssmb2.SMB2Packet
import com.hierynomus.mssmb2.SMB2PacketData
import com.hierynomus.smb.SMBPacket
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.time.format.DateTimeFormatter
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is fixed at construction and is read only by toString and getConfigValue, so the same
 * instance always answers the same way.
 */
class ConfigFlags(val kind: Int) : DigestUpdatable, ItemProcessor,
    Transform, PortalParser, Marker15, MediaInspector, ServiceProvider, Formatter2, Inspector2 {
    /**
     * The no-argument form gives kind 0, which toString treats as the default and getConfigValue
     * sends to its else branch.
     */
    constructor () : this(0) {
        val defaultFlag = Defaults3.defaultFlag
        val data = ImmutableArrayList.EMPTY
    }

    /**
     * A null argument or any type other than SettingsProto makes the cast throw instead of
     * returning a value.
     */
    override fun apply(obj: Any?): Any {
        return (obj as SettingsProto).toSettings()
    }

    override fun toString(): String {
        // Only kind 6 builds a custom string; every other kind uses the inherited toString.
        when (kind) {
            6 -> {
                val hashCodeStr: Int = hashCode()
                CursorUtil.clearCache(16)
                val javaName =
                    ClassKeyFactory.describe(CreationKey::class.java).toKeyString()
                // The hash is written in base 16, so a hashCode of 255 gives
                // "CreationExtras.Key@ff<" followed by the key string and ">".
                return Flags.concat(
                    "CreationExtras.Key@",
                    Integer.toString(hashCodeStr, 16),
                    "<",
                    javaName,
                    ">"
                )
            }

            else -> return super.toString()
        }
    }

    /**
     * Intentionally adds nothing to the digest, whatever the bytes or value.
     */
    override fun updateDigest(bytes: ByteArray, value: Any, digest: MessageDigest) {}


    /**
     * Every method is kept, because the answer is false for all input.
     */
    fun shouldSkipMethod(method: Method): Boolean {
        return false
    }

    override fun onItem(i: Int, obj: Any) {}


    /**
     * Converts the zero-based index to a one-based label, so i = 0 gives "parameter #1"; the
     * method argument is not read.
     */
    fun describeParameter(i: Int, method: Method): String {
        return "parameter #" + (i + 1)
    }

    @Override
    @Throws(IOException::class)
    override fun inspectExtractor(mediaExtractor: MediaExtractor, obj: Any) {
        mediaExtractor.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Same cast as inspectExtractor, applied to a metadata retriever.
     */
    override fun inspectRetriever(retriever: MediaMetadataRetriever, obj: Any) {
        retriever.setDataSource((obj as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * No class is supported, for any input.
     */
    override fun supports(cls: Class<*>): Boolean {
        return false
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Always throws AssertionError, so none of the declared reflective exceptions can actually
     * come out of it.
     */
    fun invokeUnsupported(
        method: Method,
        cls: Class<*>,
        obj: Any?,
        args: Array<Any?>
    ): Any? {
        throw AssertionError()
    }


    /**
     * Fails on every call with IllegalStateException rather than returning a MessageInfo.
     */
    override fun getService(cls: Class<*>): MessageInfo {
        throw IllegalStateException("This should never be called.")
    }

    /**
     * The return type changes with kind: 18 gives a Boolean, 19, 21 and 25 give Strings, 23, 24
     * and 27 give Longs, and 20, 22, 26 and the else branch give Ints.
     */
    override fun getConfigValue(): Any {
        return when (kind) {
            18 -> {
                val flags = Settings2.KIND_16.kind.delegate as BooleanFlagHolder
                val booleanValue = BooleanFlagHolder.flag.get() as Boolean
                booleanValue
            }

            19 -> {
                // Each measurement branch reads the registered flag list and the supplier instance
                // before it reads its own flag from the factory.
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.stringFlag(
                    14,
                    "measurement.edpb.events_cached_in_no_data_mode",
                    "_f,_v,_cmp"
                ).get()
            }

            20 -> {
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                val value: Any = MeasurementFlags.factory.longFlag(
                    10000L,
                    68,
                    "measurement.upload.max_conversions_per_day"
                ).get()
                (value as Long).toInt()
            }

            21 -> {
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.stringFlag(
                    45,
                    "measurement.sgtm.upload.backoff_http_codes",
                    "404,429,503,504"
                ).get()
            }

            22 -> {
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                val value: Any = MeasurementFlags.factory.longFlag(
                    10L,
                    42,
                    "measurement.sgtm.batch.retry_max_count"
                ).get()
                (value as Long).toInt()
            }

            23 -> {
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.longFlag(
                    240000L,
                    40,
                    "measurement.sgtm.batch.long_queuing_threshold"
                ).get()
            }

            24 -> {
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.longFlag(
                    1000L,
                    9,
                    "measurement.upload.debug_upload_interval"
                ).get()
            }

            25 -> {
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.stringFlag(
                    8,
                    "measurement.config.url_scheme",
                    "https"
                ).get()
            }

            26 -> {
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                val value: Any = MeasurementFlags.factory.longFlag(
                    200L,
                    22,
                    "measurement.audience.filter_result_max_count"
                ).get()
                (value as Long).toInt()
            }

            27 -> {
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                TestFlagsSupplier.instance.get()
                // Unlike the other branches, this one goes through the test flag supplier and
                // factory, and its default of -1 is returned as a Long.
                val longVal = TestFlags.factory.longFlag(-1L, 4, "measurement.test.long_flag")
                    .get() as Long
                longVal
            }

            else -> {
                // Covers kinds 16 and 29, the no-argument kind 0, and any other value outside 18
                // to 27.
                val importJobs: List<*> = MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                val value: Any = MeasurementFlags.factory.longFlag(
                    7L,
                    26,
                    "measurement.rb.attribution.client.min_ad_services_version"
                ).get()
                (value as Long).toInt()
            }
        }
    }

    /**
     * One shared instance per kind, so callers can reuse these instead of constructing new ones.
     */
    companion object {
        val KIND_16 = ConfigFlags(16)
        val KIND_18 = ConfigFlags(18)
        val KIND_19 = ConfigFlags(19)
        val KIND_20 = ConfigFlags(20)
        val KIND_21 = ConfigFlags(21)
        val KIND_22 = ConfigFlags(22)
        val KIND_23 = ConfigFlags(23)
        val KIND_24 = ConfigFlags(24)
        val KIND_25 = ConfigFlags(25)
        val KIND_26 = ConfigFlags(26)
        val KIND_27 = ConfigFlags(27)
        val KIND_29 = ConfigFlags(29)
        /**
         * Returns the shared enabled value from BaseBrowseFragment unchanged.
         */
        fun isEnabled(): Boolean {
            return BaseBrowseFragment.enabled
        }

        /**
         * Each formatter getter reads enabled first, then casts the lazy holder's value; a value
         * that is not a DateTimeFormatter makes the cast throw.
         */
        val lazyFormatterOne: DateTimeFormatter
            get() {
                BaseBrowseFragment.enabled
                return BaseBrowseFragment.lazyFlag22.value as DateTimeFormatter
            }
        val lazyFormatterTwo: DateTimeFormatter
            get() {
                BaseBrowseFragment.enabled
                return BaseBrowseFragment.lazyFlag23.value as DateTimeFormatter
            }
        val lazyFormatterThree: DateTimeFormatter
            get() {
                BaseBrowseFragment.enabled
                return BaseBrowseFragment.lazyFlag24.value as DateTimeFormatter
            }
        val lazyFormatterFour: DateTimeFormatter
            get() {
                BaseBrowseFragment.enabled
                return BaseBrowseFragment.lazyFlag25.value as DateTimeFormatter
            }
        val lazyFormatterFive: DateTimeFormatter
            get() {
                BaseBrowseFragment.enabled
                return BaseBrowseFragment.lazyFlag26.value as DateTimeFormatter
            }
        /**
         * Six through Eight map to lazyFlag18 through lazyFlag20, while One through Five map to
         * lazyFlag22 through lazyFlag26.
         */
        val lazyFormatterSix: DateTimeFormatter
            get() {
                BaseBrowseFragment.enabled
                return BaseBrowseFragment.lazyFlag18.value as DateTimeFormatter
            }
        val lazyFormatterSeven: DateTimeFormatter
            get() {
                BaseBrowseFragment.enabled
                return BaseBrowseFragment.lazyFlag19.value as DateTimeFormatter
            }
        val lazyFormatterEight: DateTimeFormatter
            get() {
                BaseBrowseFragment.enabled
                return BaseBrowseFragment.lazyFlag20.value as DateTimeFormatter
            }

        /**
         * Reads an SMB2 response with smbj's own converter: the message type comes from the
         * header's command, and the body is read when the status is a success or one that the
         * request's command reads as a body, else the error layout is read.
         */
        @Throws(BufferException::class)
        fun parseMessage(client: SMBPacket<*, *>, requestContext: SMB2PacketData): SMB2Packet? {
            // A new converter is built on each call, and a BufferException from reading propagates
            // to the caller.
            return SMB2MessageConverter().readPacket(client, requestContext)
        }

        // Retries the lock with a doubling delay while it fails with a deadlock error.
        @Throws(IOException::class)
        suspend fun lockWithRetry(fileOutputStream: FileOutputStream): Any? {
            // The delay doubles from 10 ms: 13 failed attempts wait 10, 20, … 40960 ms, and the
            // next doubling to 81920 ends the loop.
            var baseDelayMs = 10L
            while (baseDelayMs <= 60000L) {
                try {
                    // shared = false requests an exclusive lock over the range 0 to
                    // Long.MAX_VALUE, which covers the whole file.
                    val shared = false
                    return fileOutputStream.getChannel()
                        .lock(0L, java.lang.Long.MAX_VALUE, shared)
                } catch (e: IOException) {
                    val message = e.message
                    // A null message, or a message without the deadlock text, is rethrown at once
                    // without retrying.
                    if (message == null || !TextUtils2.contains(
                            message,
                            "Resource deadlock would occur",
                            false
                        )
                    ) {
                        throw e
                    }
                    DelayCoroutine.delay(baseDelayMs)
                    baseDelayMs *= 2
                }
            }
            // The last attempt runs after about 81.9 seconds of total waiting and has no catch, so
            // a further deadlock error reaches the caller.
            val shared = false
            return fileOutputStream.getChannel().lock(
                0L,
                java.lang.Long.MAX_VALUE,
                shared
            )
        }
    }

    @Throws(JSONException::class)
    override fun parse(
        tvgDatabaseProvider: TvgDatabaseProvider,
        json: JSONObject
    ): ParsedSource {
        // settings_version is read with a default of 0 but is not passed into the result.
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDuration =
            json.optInt("cache_duration", 3600)
        val uploadRate =
            json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase =
            json.optDouble("on_demand_backoff_base", 1.2)
        val backoffStepSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // Both branches use a second limit of 12; only the event maximum can come from the JSON.
        var sessionLimits: SessionLimits
        if (json.has("session")) {
            val maxEvents: Int = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
            sessionLimits = SessionLimits(maxEvents, 12)
        } else {
            // Reading from an empty object always yields the default, so a missing "session" gives
            // a maximum of 8.
            val maxEvents: Int = JSONObject().optInt("max_custom_exception_events", 8)
            sessionLimits = SessionLimits(maxEvents, 12)
        }
        // Unlike the other keys, "features" is required: getJSONObject throws JSONException when
        // it is missing.
        val features = json.getJSONObject("features")
        val featureFlags = ReportFeatures(
            features.optBoolean("collect_reports", true),
            features.optBoolean("collect_anrs", false),
            features.optBoolean("collect_build_ids", false)
        )
        // An explicit expires_at is used as given; otherwise the expiry is computed from the cache
        // duration.
        val expiresAt = (if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            // The duration is widened to Long before it is multiplied, so large values do not
            // overflow Int; the default of 3600 s adds 3,600,000 ms, or one hour from now.
            cacheDuration.toLong() * 1000 + System.currentTimeMillis()
        })
        val cachedSettings = ParsedSource(
            expiresAt,
            sessionLimits,
            featureFlags,
            uploadRate,
            backoffBase,
            backoffStepSeconds
        )
        return cachedSettings
    }
}
