/*
 * Picks its behaviour by the integer id given at construction, so one class serves several
 * interfaces at once. The twelve shared companion instances use ids 18 to 29, and getValue maps
 * each id to one flag read. get builds a scheduler configuration whose result does not depend on
 * the id. isValidFlag checks a long against constants that do depend on it. The remaining
 * interface methods do nothing, and write consumes its input without storing it.
 */
package unnamed

import ar.zalvilin.core.data.database.TvgProgramsDatabase
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.Dispatchers
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Shared helper for the TV guide database (singleton access, FTS and index maintenance),
 * the scheduler priority configuration and a set of measurement flag lookups selected by [id].
 * These are the parts of TvgDatabaseProvider whose classes aren't in the tree yet; the part that
 * compiles (parseStalkerParams) is in TvgDatabaseProvider.kt.
 */
class TvgDatabaseProvider(@JvmField val id: Int) : ConfigSupplier, Releasable, FlagProvider, Callback2, FlagSource {
    /** Shared instances and static helpers. */
    companion object {
        /**
         * A mutable shared slot that starts as null; nothing in this class assigns it.
         */
        @JvmField
        var instance: TvgDatabaseProvider? = null

        /**
         * Each of these instances exists only to carry its id into getValue: 18 reads a Boolean
         * and 19 a String, 20 to 28 read long flags, and 29 falls through to the else branch.
         */
        @JvmField
        val boolFlagConfig = TvgDatabaseProvider(18)

        @JvmField
        val stringFlagConfig = TvgDatabaseProvider(19)

        @JvmField
        val intFlagConfig = TvgDatabaseProvider(20)

        @JvmField
        val longFlagConfig = TvgDatabaseProvider(21)

        @JvmField
        val batchRetrievalLimitConfig = TvgDatabaseProvider(22)

        @JvmField
        val uploadBackoffConfig = TvgDatabaseProvider(23)

        @JvmField
        val alarmIntervalConfig = TvgDatabaseProvider(24)

        @JvmField
        val uploadRetryCountConfig = TvgDatabaseProvider(25)

        @JvmField
        val reconnectDelayConfig = TvgDatabaseProvider(26)

        @JvmField
        val testIntFlagConfig = TvgDatabaseProvider(27)

        @JvmField
        val maxBundlesConfig = TvgDatabaseProvider(28)

        @JvmField
        val uriSchemeConfig = TvgDatabaseProvider(29)
    }

    /** Returns the supplied scheduler configuration. */
    override fun get(): SchedulerConfig? {
        // The flags object and the priority map are the two parts handed to SchedulerConfig once
        // every priority has an entry.
        val defaultFlags = CodecFlag(15)
        val priorityConfigs = HashMap<Priority, PriorityConfig>()

        val allNetwork: Set<Constraint>? = Collections.emptySet()
        if (allNetwork == null) {
            NullChecks.failNull("Null flags")
            return null
        }
        // 30 * 1000 is 30,000 ms and 24 * 60 * 60 * 1000 is 86,400,000 ms, one day; both apply to
        // the default priority with no constraints.
        priorityConfigs[Priority.DEFAULT] = PriorityConfig(
            30 * 1000L,
            24 * 60 * 60 * 1000L,
            allNetwork,
        )
        // The highest priority keeps the one-day value but starts from 1,000 ms.
        priorityConfigs[Priority.HIGHEST] = PriorityConfig(
            1 * 1000L,
            24 * 60 * 60 * 1000L,
            allNetwork,
        )
        // The lowest priority gets one day for both values and may run only while the device is
        // idle.
        val idleOnly: Set<Constraint>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(Constraint.DEVICE_IDLE)))
        if (idleOnly == null) {
            NullChecks.failNull("Null flags")
            return null
        }
        // Only three keys are stored here, so the check below passes only if Priority has no more
        // than three values.
        priorityConfigs[Priority.VERY_LOW] = PriorityConfig(
            24 * 60 * 60 * 1000L,
            24 * 60 * 60 * 1000L,
            idleOnly,
        )

        // Validate all priorities are configured
        if (priorityConfigs.keys.size < Priority.values().size) {
            // Reports the missing priorities, then returns null, so callers must handle a null
            // configuration.
            Checks.failState("Not all priorities have been configured")
            return null
        }

        return SchedulerConfig(defaultFlags, priorityConfigs)
    }

    /**
     * Id 7 accepts 0 or either of two shifted constants; every other id accepts 0 or a single
     * fixed constant.
     */
    override fun isValidFlag(value: Long): Boolean = when (id) {
        7 -> value == 0L || value == (1L shl 31) + 6 || value == (3L shl 30) + 15
        else -> value == 2147483693L || value == 0L
    }

    /** Returns the flag value selected by [id]. */
    override fun getValue(): Any = when (id) {
        // Id 18 takes its Boolean from a static flag rather than from the holder value it casts.
        // That cast still throws if the holder holds another type.
        18 -> {
            val settingFlags = BooleanSettingFeature.instance.holder.value as BooleanSettingFlags
            BooleanSettingFlags.valueFlag.get() as Boolean
        }
        19 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            val settingFlags = StringSettingFeature.instance.holder.value as StringSettingFlags
            StringSettingFlags.valueFlag.get() as String
        }
        // Ids 20, 22, 25, 27 and 28 narrow the stored Long to Int. Ids 21, 23, 24 and 26 return
        // the Long unchanged.
        20 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            (MeasurementFlags.factory.longFlag(100000L, 20, "measurement.store.max_stored_events_per_app")
                .get() as Long).toInt()
        }
        21 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            MeasurementFlags.factory.longFlag(86400000L, 29, "measurement.monitoring.sample_period_millis")
                .get() as Long
        }
        22 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            (MeasurementFlags.factory.longFlag(5L, 46, "measurement.sgtm.upload.batches_retrieval_limit")
                .get() as Long).toInt()
        }
        23 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            MeasurementFlags.factory.longFlag(43200000L, 63, "measurement.upload.backoff_period")
                .get() as Long
        }
        24 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            MeasurementFlags.factory.longFlag(60000L, 27, "measurement.alarm_manager.minimum_interval")
                .get() as Long
        }
        25 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            (MeasurementFlags.factory.longFlag(6L, 76, "measurement.upload.retry_count")
                .get() as Long).toInt()
        }
        26 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            MeasurementFlags.factory.longFlag(1000L, 38, "measurement.service_client.reconnect_millis")
                .get() as Long
        }
        // Id 27 is the only id that reads from the test flag factory rather than the measurement
        // flag factory.
        27 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            TestFlagsSupplier.instance.get()
            (TestFlags.factory.longFlag(-2L, 3, "measurement.test.int_flag")
                .get() as Long).toInt()
        }
        28 -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            (MeasurementFlags.factory.longFlag(100L, 3, "measurement.max_bundles_per_iteration")
                .get() as Long).toInt()
        }
        else -> {
            val registeredFlags = FlagRegistry.registeredFlags
            MeasurementFlagsSupplier.instance.get()
            MeasurementFlags.factory.stringFlag(60, "measurement.rb.attribution.uri_scheme", "https")
                .get() as String
        }
    }

    /**
     * Cancelling, releasing, flushing and handling a message change no state.
     */
    override fun cancel() {}

    override fun release() {}

    override fun flush() {}

    /** Discards the data and reports all of it as consumed. */
    override fun write(b: ByteArray, off: Int, len: Int): Int {
        return len
    }

    override fun handle(message: Message2?) {
    }
}
