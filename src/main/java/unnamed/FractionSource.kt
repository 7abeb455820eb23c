package unnamed

/**
 * A fraction that becomes known later, as [ProgressFraction] reads it: [await] suspends until the
 * source is ready, after which [value] holds the fraction (or null when there is none).
 */
interface FractionSource {
    val value: Number?

    suspend fun await()
}
