/*
 * Runs session-keyed message work on a shared dispatcher; the check variant shows a long toast
 * when its stored-key call returns true.
 */
package unnamed

import com.jkqyt.tivi.R

suspend fun showMessageRequest(session: TvgSource, key: String) {
    val id = session.id
    // Any result of the block is discarded.
    CoroutineLauncher.withContext(DispatcherHolder.dispatcher) { RequestBlock(5, id, key) }
}

suspend fun showMessageCheck(session: TvgSource, key: String) {
    val id = session.id
    // The result is cast to Boolean, and only true shows the toast.
    val ok = CoroutineLauncher.withContext(DispatcherHolder.dispatcher) { ensureKeyStored(key, id) } as Boolean
    if (ok) {
        showLongToastText(
            AppContext.context(),
            AppContext.context().getString(R.string.str02d1),
        )
    }
}
