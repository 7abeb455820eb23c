package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File

/** Plain HTTP file downloads (the app update's APK). */
object IoHelper {

    private val client by lazy { OkHttpClient() }

    /**
     * Writes the body of url to fileName in dir (made if missing, a file of that name replaced).
     * An unsuccessful response gives null, so the caller reports no download.
     */
    @JvmStatic
    suspend fun download(url: String, dir: File, fileName: String): File? = withContext(Dispatchers.IO) {
        dir.mkdirs()
        val file = File(dir, fileName)
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) return@withContext null
            file.sink().buffer().use { it.writeAll(response.body!!.source()) }
        }
        file
    }
}
