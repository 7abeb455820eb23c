package unnamed

/*
 * The set of eleven named flags that DeviceProbe 7 builds (no caller in the tree asks for it).
 * A reading: no file shows what the flags stand for, so they are plain named values of the three
 * holders the case reads them from, gathered in the order added.
 */

/** Gathers flags in the order added; [capacity] is the expected count (0: unknown). */
class FlagSetBuilder(capacity: Int) {
    @JvmField
    val flags: MutableSet<Any> = LinkedHashSet(maxOf(capacity, 16))

    fun add(flag: Any): FlagSetBuilder {
        flags.add(flag)
        return this
    }
}

/** The flags a [FlagSetBuilder] gathered, fixed. */
class FlagSet(builder: FlagSetBuilder) {
    @JvmField
    val flags: Set<Any> = LinkedHashSet(builder.flags)

    fun contains(flag: Any): Boolean = flag in flags
}

enum class FlagNames { FLAG_ONE, FLAG_TWO, FLAG_THREE, FLAG_FOUR, FLAG_FIVE, FLAG_SIX, FLAG_SEVEN, FLAG_NINE }

enum class FlagValues { FLAG_EIGHT }

enum class FlagCodes { FLAG_TEN, FLAG_ELEVEN }
