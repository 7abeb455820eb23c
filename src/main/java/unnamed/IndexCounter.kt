package unnamed

/**
 * The positions SeriesSyncer hands out to a portal's series categories: one counter spans both
 * group passes, so the secondary categories follow the primary ones.
 */
class IndexCounter {

    private var value = 0

    /** The next position, from 0 up. */
    fun next(): Int = value++
}
