package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The add-playlist wizard's playlist, shared by its steps through the wizard activity's store
 * (ViewModelFactory3 and ViewModelFactory7, made by SwitchingProvider 8 and 16): the M3U file at
 * [url] (a web address or a local path) is read once, on the IO dispatcher, as M3uParser reads it,
 * and the outcome goes to [completer] as a [LoadingResult], which the steps observe
 * (PlaylistWizardFragment.onPlaylistLoaded). [includeLive], [includeVod] and [isNew] (no playlist
 * id yet) are kept for the steps that add it. Reading from those callers; no file shows more.
 */
class PlaylistViewModelHolder(
    @JvmField val playlistId: Long,
    @JvmField val url: String,
    @JvmField val includeLive: Boolean,
    @JvmField val includeVod: Boolean,
    @JvmField val isNew: Boolean,
) : ViewModel() {
    @JvmField
    val completer = Completer()

    init {
        viewModelScope.launch {
            completer.complete(withContext(Dispatchers.IO) { load() })
        }
    }

    private fun load(): LoadingResult {
        // A server's M3U link that names an account (get.php?username=..&password=..) is read as
        // that Xtream Codes account, kept under its "xc:" url.
        XtreamUrlParser.parseParams(url)?.let { link ->
            return try {
                LoadingResult(EncoderContext.readAccount(link.url, link.params), null)
            } catch (e: Exception) {
                LoadingResult(null, e)
            }
        }
        val local = url.startsWith("/")
        val file = if (local) File(url) else File(AppContextHolder.get().cacheDir, "wizard_playlist.m3u")
        return try {
            if (!local) {
                UpdateTvGuideWorker.openSource(url).use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            // The parser leaves the address empty: the playlist keeps the one it was read from.
            val playlist = M3uParser.loadPlaylist(file, null)?.let {
                Playlist2.create(it, url, false, null, null, 0, null, null, null, null, null, null, null, null, 0x1FFE)
            }
            LoadingResult(playlist, if (playlist == null) IllegalStateException("Not an M3U playlist: $url") else null)
        } catch (e: Exception) {
            LoadingResult(null, e)
        } finally {
            if (!local) file.delete()
        }
    }

    /** The playlist read ([playlist]), or null with the [error] that stopped it. */
    class LoadingResult(@JvmField val playlist: CacheKey3?, @JvmField val error: Exception?)
}
