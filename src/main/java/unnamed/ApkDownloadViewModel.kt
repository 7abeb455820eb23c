package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import java.io.File

/**
 * The app update download (UpdateAppDialogFragment starts it as TaskCoroutineLambda block 18): each
 * finished download is offered to [results], for the update screen to install or report.
 */
class ApkDownloadViewModel : ViewModel() {

    @JvmField
    val results = Channel<DownloadResult>(Channel.UNLIMITED)

    companion object {
        /** A file that the package manager reads as a package of this app, so it can be installed over it. */
        @JvmStatic
        fun isValidApk(viewModel: ApkDownloadViewModel, file: File): Boolean {
            val context = AppContext.get()
            val info = context.packageManager.getPackageArchiveInfo(file.path, 0) ?: return false
            return info.packageName == context.packageName
        }
    }
}

/** The outcome of one update download (true when a valid APK is ready in the apk folder), as UpdateAppActivity receives it. */
typealias DownloadResult = ApkDownloadedEvent
