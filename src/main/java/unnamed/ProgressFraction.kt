package unnamed

/**
 * A pair of [FractionSource]s; the first one holding a fraction in `0.0..1.0` wins.
 */
class ProgressFraction(
    val first: FractionSource,
    val second: FractionSource
) {
    /**
     * The awaits run in order: second is awaited only after first completes, and is skipped if
     * first's await throws.
     */
    suspend fun waitForBoth() {
        first.await()
        second.await()
    }

    /** Returns the first value within `0.0..1.0`, defaulting to `1.0` if none is.*/
    fun clampedFraction(): Double {
        val trackFirst = first.value?.toDouble()
        // Null or out-of-range values fall through, e.g. first 1.5 and second 0.4 gives 0.4.
        if (trackFirst != null && trackFirst in 0.0..1.0) return trackFirst
        val trackSecond = second.value?.toDouble()
        if (trackSecond != null && trackSecond in 0.0..1.0) return trackSecond
        return 1.0
    }
}
