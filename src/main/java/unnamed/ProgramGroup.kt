package unnamed

/**
 * The object TvGuideUpdateLambda block 3 (which no file launches) captures beside the player: while
 * it is importing, the playback state is applied 550 ms late. Reading of that one caller; no file
 * shows more of it, so nothing sets the flag yet.
 */
class ProgramGroup {
    @Volatile
    @JvmField
    var isImporting = false
}
