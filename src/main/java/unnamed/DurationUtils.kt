package unnamed

import kotlin.time.Duration
import kotlin.time.toDuration

/** The unit of a [Duration] (the library's). */
typealias TimeUnit2 = kotlin.time.DurationUnit

object DurationUtils {
    @JvmStatic
    fun toDuration(value: Int, unit: TimeUnit2): Duration = value.toDuration(unit)
}
