package ar.zalvilin.core.domain

/**
 * The guard switch that the channel search reads before it uses the full-text index: whether the
 * index may be searched. It is answered by the native guard library, asked through [RuntimeInfo]
 * from this class's own range of indexes; where the library is absent it is false, and the search
 * takes its own branch for that (every visible channel, read through Room).
 */
object SearchState {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private const val FIRST = 200

    @JvmStatic
    val indexReady: Boolean
        get() = RuntimeInfo.flagOf(FIRST)
}
