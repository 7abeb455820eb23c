package unnamed

/** Settings kept for the running app only. */
object AppSettings2 {
    /** Set while the player is still starting; the delayed "still loading" toast reads and clears it. */
    @JvmField
    var playerFlag: Boolean = false
}
