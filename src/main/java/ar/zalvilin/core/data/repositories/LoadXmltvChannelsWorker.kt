package ar.zalvilin.core.data.repositories

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.ChannelQuery
import unnamed.PlaybackSettings
import unnamed.Programme
import unnamed.XmltvChannelLoadCoroutine
import unnamed.XmltvHandler
import unnamed.XmltvParser
import java.io.IOException
import java.io.InputStream

/**
 * Reads the channel list of one XMLTV file ("tvg_url") for the channel's guide picker:
 * XmltvUpdater enqueues it once per URL and, when it has finished, takes the channels from
 * PlaybackSettings.cacheByUrl. A full scan ("is_full_scan") also reads the programmes, so channels
 * that only programmes name are listed too.
 */
class LoadXmltvChannelsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = if (loadChannels()) Result.success() else Result.failure()

    /** False when there is no URL or its file can't be read. */
    suspend fun loadChannels(): Boolean {
        val url = inputData.getString("tvg_url") ?: return false
        return try {
            UpdateTvGuideWorker.openSource(url).use { XmltvChannelLoadCoroutine(this, it, url) }
            true
        } catch (e: IOException) {
            false
        }
    }

    /** Collects the channels of stream, in file order, and caches them under source. */
    suspend fun loadChannels(stream: InputStream, source: String) {
        val fullScan = inputData.getBoolean("is_full_scan", false)
        val channels = LinkedHashMap<String, ChannelQuery>()
        XmltvParser.parse(stream, true, false, !fullScan, object : XmltvHandler {
            override fun isChannelWanted(channelId: String) = !channels.containsKey(channelId)
            override fun wantsChannel(channelId: String) = true
            override fun shouldStop() = isStopped

            override suspend fun onChannel(channel: ChannelQuery) {
                channels[channel.id] = channel
            }

            override suspend fun onProgramme(programme: Programme) {
                channels.getOrPut(programme.channelId) { ChannelQuery(programme.channelId, "", emptyList()) }
            }
        })
        PlaybackSettings.cacheByUrl[source] = ArrayList(channels.values)
    }
}
