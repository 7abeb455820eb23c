/*
 * Gathers unrelated jobs behind one small class whose only field is flagId. getValue and toString
 * switch on flagId: getValue reads typed values from the measurement flag factory, and toString
 * formats a key description. Codec setup runs createCodec, then configure, then start, each inside
 * a Trace section, and wraps the started codec in an adapter. The two executePlaylistSearchQuery
 * overloads turn either Xtream SeriesInfo or Stalker VodItem and Season data into SeriesDetails,
 * each with a playlist name read through the series DAO. The companion holds one constant per flag
 * id from 18 to 29, a binary search over sorted newline-separated bytes, a swap of an immutable
 * list for a mutable copy, and mbassador subscription and codec factories.
 */
package unnamed

import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.view.Surface

import ar.zalvilin.core.data.database.TvPlayerDatabase
import ar.zalvilin.core.data.network.stalker.Season
import ar.zalvilin.core.data.network.stalker.VodItem
import ar.zalvilin.core.data.network.xtreamcodes.SeriesInfo

import com.hierynomus.mssmb.SMB1NotSupportedException
import com.hierynomus.mssmb.SMB1PacketData
import com.hierynomus.protocol.transport.PacketFactory

import java.io.IOException

import net.engio.mbassy.bus.error.MessageBusException
import net.engio.mbassy.bus.BusRuntime
import net.engio.mbassy.listener.MessageHandler
import net.engio.mbassy.subscription.Subscription
import net.engio.mbassy.subscription.SubscriptionFactory

import okhttp3.internal.EMPTY_BYTE_ARRAY
import okio.ByteString

/**
 * Instances differ only by flagId, so any behaviour that ignores it is the same for every constant
 * in the companion.
 */
class CodecFlag(
    @JvmField val flagId: Int
) : PacketFactory<SMB1PacketData>, FlagSource, CodecProvider, RectCallback, FlagVisitorFactory, LogSink, CodecFactory, TimeSource,
    ChannelInterceptor {
    /**
     * Always throws, so this factory never parses a packet; canHandle can still report that bytes
     * look like SMB1.
     */
    @Throws(SMB1NotSupportedException::class)
    override fun read(bytes: ByteArray): SMB1PacketData {
        throw SMB1NotSupportedException()
    }

    override fun toString(): String {
        val flags = flagId
        // Only id 6 gets a custom string. For example, a hash code of 255 gives
        // "CreationExtras.Key@ff<Bundle>". Every other id uses Object.toString.
        when (flags) {
            6 -> {
                val hashCode = hashCode()
                return "CreationExtras.Key@" + hashCode.toString(16) + "<" + Bundle::class.simpleName + ">"
            }

            else -> {
            }
        }
        return (super.toString())
    }

    /**
     * Returns false for every codec name and capability set.
     */
    override fun isAccelHdrSupported(
        str: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return false
    }

    /**
     * Valid indexes run from 0 to getCount() - 1.
     */
    public override fun getCodecInfo(i: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(i)
    }

    // SMB1 packets start with 0xFF 'S' 'M' 'B'
    override fun canHandle(bytes: ByteArray): Boolean {
        // The caller must pass at least four bytes; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return bytes[0] == 0xFF.toByte() && bytes[1].equals(83.toByte()) && bytes[2].equals(77.toByte()) && bytes[3].equals(
            66.toByte()
        )
    }

    /**
     * When seriesInfo is null, the season map and all metadata fields are null and the first flag
     * is false. Otherwise each season key maps to its episodes in their listed order. The backdrop
     * field falls back to youtubeTrailer when the backdrop is null or empty.
     */
    suspend fun executePlaylistSearchQuery(
        series: SeriesForList,
        seriesInfo: SeriesInfo?
    ): SeriesDetails {
        // Keys carry only the season string from the map; number, rating, name and command stay
        // null in this path.
        val episodeDetailsGroupedBySeason = seriesInfo?.seasons?.entries?.associate { entry ->
            SeriesDetailsKey(entry.key, null, null, null) to entry.value.mapIndexed { index, episode ->
                var episodeTitle = episode.title
                if (episodeTitle == null) {
                    episodeTitle = ""
                }
                // Null and empty titles are treated alike. For example, series "Foo", season key
                // "2" and the third episode (index 2) give "Foo S2 E3", because the episode number
                // is index + 1.
                if (episodeTitle.isEmpty()) {
                    episodeTitle = "${series.name} S${entry.key} E${index + 1}"
                }

                EpisodeDetails(
                    false,
                    episode.id,
                    episode.containerExtension,
                    episodeTitle,
                    episode.posterUrl
                )
            }
        }
        val seriesInfoData = seriesInfo?.data
        val isLoaded = seriesInfo != null
        val seriesId = series.id
        val xcId = series.xcId
        val seriesName = series.name
        val repository = TvPlayerDatabase.instance().seriesDao()
        // The query result is cast to String?, so it must be a String or null; any other type
        // throws ClassCastException.
        val playlistName = QueryRunner.run(
            PlaylistDataQuery(series.id, null, 26),
            repository.owner,
            true,
            false
        ) as String?
        return SeriesDetails(
            isLoaded, seriesId, xcId, seriesName, playlistName,
            if (seriesInfoData != null) {
                // Prefers the first entry of names and falls back to name when the list is null or
                // empty.
                seriesInfoData.names?.firstOrNull() ?: seriesInfoData.name
            } else {
                null
            },
            seriesInfo?.xcId?.toString(),
            series.getFormattedRating(),
            seriesInfoData?.cover,
            seriesInfoData?.genre,
            seriesInfoData?.year,
            if (seriesInfoData != null) seriesInfoData.backdrop?.takeIf { it.isNotEmpty() } ?: seriesInfoData.youtubeTrailer else null,
            seriesInfoData?.cast,
            episodeDetailsGroupedBySeason
        )
    }

    /**
     * Wall-clock time, so successive readings can go backwards if the system clock is changed.
     */
    public override fun getTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * @param vodItem null when there is no vod info
     * @param seasonList null when there are no seasons
     */
    suspend fun executePlaylistSearchQuery(
        series: SeriesForList,
        vodItem: VodItem?,
        seasonList: List<Season>?
    ): SeriesDetails {
        // Seasons with a count of 0 or less are dropped and the rest are ordered by number before
        // they become map entries.
        val episodesGroupedBySeason = seasonList
            ?.filter { it.count() > 0 }
            ?.sortedBy { it.number }
            ?.associate { season ->
                val seasonNumber = season.number
                val episodes = season.episodes
                // Season 0 gets an empty id string and no " S0" in its titles.
                val seasonIdString = if (seasonNumber == 0) "" else seasonNumber.toString()
                val key = SeriesDetailsKey(
                    seasonIdString, seasonNumber, season.rating, season.name, season.cmd
                )
                val episodeDetailsList: List<EpisodeDetails>

                // Episode ids combine the season number and the episode number
                if (
                    episodes != null && season.count() == episodes.size
                ) {
                    // This branch numbers episodes from 0. For season 3 with two listed episodes,
                    // the ids are 300000 and 300001 and the titles are "Foo S3 E0" and "Foo S3
                    // E1". Ids stay distinct across seasons only while episode numbers stay below
                    // 100000.
                    episodeDetailsList = episodes.indices.map { episodeNumber ->
                        EpisodeDetails(
                            true,
                            seasonNumber * 100000 + episodeNumber,
                            null,
                            "${series.name}${if (seasonNumber != 0) " S$seasonNumber" else ""} E$episodeNumber",
                            null
                        )
                    }
                } else {
                    // Used when episodes is null or its size differs from count; numbering starts
                    // at 1, so the same season gives ids 300001 and 300002 and titles E1 and E2.
                    val countedEpisodes = ArrayList<EpisodeDetails>()
                    for (episodeNumber in 1..season.count()) {
                        countedEpisodes.add(
                            EpisodeDetails(
                                true,
                                seasonNumber * 100000 + episodeNumber,
                                null,
                                "${series.name}${if (seasonNumber != 0) " S$seasonNumber" else ""} E$episodeNumber",
                                null
                            )
                        )
                    }
                    episodeDetailsList = countedEpisodes
                }
                key to episodeDetailsList
            }

        // True only when both the VOD info and the season list were supplied.
        val seasonsAreListedOnPage = vodItem != null && seasonList != null
        val seriesId = series.id
        val seriesName = series.name

        val repository = TvPlayerDatabase.instance().seriesDao()
        val playlistName = QueryRunner.run(
            PlaylistDataQuery(series.id, null, 26),
            repository.owner,
            true,
            false
        ) as String?

        return SeriesDetails(
            seasonsAreListedOnPage,
            seriesId,
            null,
            seriesName,
            playlistName,
            null,
            vodItem?.title,
            series.getFormattedRating(),
            vodItem?.cover,
            vodItem?.rating,
            vodItem?.year,
            vodItem?.plot,
            null,
            episodesGroupedBySeason
        )
    }

    /**
     * Ignores every bounds change.
     */
    override fun onBoundsChanged(pos: Int, rect: Rect) {}

    /**
     * Returns false for any input.
     */
    fun sequenceEquals(charSequence: CharSequence): Boolean {
        return false
    }

    /**
     * Always reports not executed.
     */
    override fun isExecuted(): Boolean {
        return false
    }

    /**
     * Each measurement branch first touches registeredFlags and the supplier instance, then reads
     * the flag with its built-in default and casts it to the expected type. Ids 20, 26, 28 and the
     * default branch narrow the Long with toInt, while 22 to 25 return the Long itself.
     */
    override fun getValue(): Any {
        return when (flagId) {
            18 -> {
                val flags = DeepLinkFlagsSupplier.instance.get()
                // The stored value must be a Boolean; any other type throws ClassCastException
                // before boxing.
                java.lang.Boolean.valueOf(DeepLinkFlags.lastDeepLinkReferrerCampaign.get() as Boolean)
            }

            19 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.stringFlag(
                    4,
                    "measurement.gbraid_campaign.campaign_params_triggering_info_update",
                    "gclid,gbraid,gad_campaignid"
                ).get() as String
            }

            // toInt keeps only the low 32 bits, so a configured value outside the Int range would
            // wrap.
            20 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                (MeasurementFlags.factory.longFlag(50000L, 72, "measurement.upload.max_public_events_per_day")
                    .get() as Long).toInt()
            }

            21 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.stringFlag(44, "measurement.sgtm.service_upload_apps_list", "")
                    .get() as String
            }

            22 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.longFlag(21600000L, 43, "measurement.sgtm.batch.retry_max_wait")
                    .get() as Long
            }

            23 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.longFlag(600000L, 48, "measurement.sgtm.upload.min_delay_after_background")
                    .get() as Long
            }

            24 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.longFlag(10000L, 33, "measurement.upload.realtime_upload_interval")
                    .get() as Long
            }

            25 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.longFlag(15000L, 64, "measurement.upload.initial_upload_delay_time")
                    .get() as Long
            }

            26 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                (MeasurementFlags.factory.longFlag(4L, 17, "measurement.lifetimevalue.max_currency_tracked")
                    .get() as Long).toInt()
            }

            27 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                MeasurementFlags.factory.stringFlag(7, "measurement.config.url_authority", "app-measurement.com")
                    .get() as String
            }

            28 -> {
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                (MeasurementFlags.factory.longFlag(27L, 23, "measurement.upload.max_item_scoped_custom_parameters")
                    .get() as Long).toInt()
            }

            else -> {
                // Every id without its own branch lands here, including 29 (MAX_BUNDLES) and any
                // id below 18.
                MeasurementFlags.registeredFlags
                MeasurementFlagsSupplier.instance.get()
                (MeasurementFlags.factory.longFlag(100L, 67, "measurement.upload.max_bundles")
                    .get() as Long).toInt()
            }
        }
    }

    /**
     * Returns the same visitor for any arguments.
     */
    public override fun visit(pInt: Int, boolean: Boolean): Visitor {
        return NeverEquivalent.INSTANCE
    }

    @Throws(IOException::class)
    override fun createAdapter(codecConfig: CodecConfig): CodecAdapter {
        // Declared outside the try so both catch blocks can release a codec that was created but
        // failed later. If createCodec itself throws, it stays null and nothing is released.
        var mediaCodec: MediaCodec? = null

        try {
            mediaCodec = createCodec(codecConfig)

            Trace.beginSection("configureCodec")
            // A codecInfo that is not a CodecSpec throws ClassCastException, which is a
            // RuntimeException, so the created codec is released and the error rethrown unchanged.
            val surface = codecConfig.surface as Surface?
            mediaCodec.configure(
                codecConfig.format as MediaFormat?,
                surface,
                codecConfig.crypto as MediaCrypto?,
                // Flag 8 configures the codec without an output surface (detached surface mode)
                if (surface == null &&
                    (codecConfig.codecInfo as CodecSpec).detachedSurfaceSupported &&
                    Build.VERSION.SDK_INT >= 35
                ) 8 else 0
            )
            Trace.endSection()

            Trace.beginSection("startCodec")
            // MediaCodec must be configured before start; reversing these calls fails with an
            // IllegalStateException.
            mediaCodec.start()
            Trace.endSection()

            // The adapter receives the started codec and the optional listener; releasing the
            // codec is left to it from here on.
            return MediaCodecAdapter(mediaCodec, codecConfig.listener as CodecLifecycleListener?)
        } catch (error: IOException) {
            mediaCodec?.release()

            throw error
        } catch (error: RuntimeException) {
            mediaCodec?.release()

            throw error
        }
    }

    /**
     * Paired with getCodecInfo, which accepts indexes below this count.
     */
    override fun getCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun isSecurePlaybackSupported(
        str: String,
        str2: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        // True only for exactly this feature and MIME type; the capabilities argument is not
        // consulted.
        return ("secure-playback" == str) && ("video/avc" == str2)
    }

    companion object {
        @JvmField
        val GBRAID_FLAG_18: CodecFlag = CodecFlag(18)
        @JvmField
        val GBRAID_CAMPAIGN_PARAMS: CodecFlag = CodecFlag(19)
        @JvmField
        val MAX_PUBLIC_EVENTS_PER_DAY: CodecFlag = CodecFlag(20)
        @JvmField
        val SGTM_UPLOAD_APPS_LIST: CodecFlag = CodecFlag(21)
        @JvmField
        val SGTM_RETRY_MAX_WAIT: CodecFlag = CodecFlag(22)
        @JvmField
        val SGTM_MIN_DELAY_AFTER_BACKGROUND: CodecFlag = CodecFlag(23)
        @JvmField
        val REALTIME_UPLOAD_INTERVAL: CodecFlag = CodecFlag(24)
        @JvmField
        val INITIAL_UPLOAD_DELAY_TIME: CodecFlag = CodecFlag(25)
        @JvmField
        val MAX_CURRENCY_TRACKED: CodecFlag = CodecFlag(26)
        @JvmField
        val CONFIG_URL_AUTHORITY: CodecFlag = CodecFlag(27)
        @JvmField
        val MAX_ITEM_SCOPED_CUSTOM_PARAMETERS: CodecFlag = CodecFlag(28)

        /**
         * Id 29 has no branch of its own in getValue and is served by its default branch.
         */
        @JvmField
        val MAX_BUNDLES: CodecFlag = CodecFlag(29)

        /**
         * Binary search over [resource], a block of sorted lines separated by '\n', for the line equal
         * to the entries of [resourceArray] from [start] on, joined by '.'.
         */
        @JvmStatic
        fun findLine(
            resource: ByteString,
            resourceArray: Array<ByteString>,
            start: Int
        ): String? {
            ByteString.EMPTY
            // low and high are byte offsets, not line indexes; each probe snaps to the line that
            // contains mid.
            var high = resource.size
            var low = 0
            while (low < high) {
                var mid = (low + high) / 2
                // Walks back to the previous '\n' or to -1, so lineStart is the first byte of that
                // line.
                while (mid > -1 && resource[mid] != 10.toByte()) {
                    mid--
                }
                val lineStart = mid + 1
                // Starts one byte past lineStart and scans to the next '\n', so every line is
                // assumed non-empty and the block must end with '\n'.
                var lineEnd = lineStart + 1
                while (resource[lineEnd] != 10.toByte()) {
                    lineEnd++
                }
                val lineLength = lineEnd - lineStart
                var currentLabel = start
                var expectDot = false
                var labelByte = 0
                var byteIndex = 0
                var compareResult = 0

                // Compares the key and the line byte by byte as unsigned values, inserting '.'
                // between labels. It stops at the first difference, at the end of the line, or at
                // the end of the last label.
                while (true) {
                    val labelValue: Int
                    if (expectDot) {
                        // '.' between two labels
                        labelValue = 46
                        expectDot = false
                    } else {
                        val labelByteValue = resourceArray[currentLabel][labelByte]
                        EMPTY_BYTE_ARRAY
                        labelValue = labelByteValue.toInt() and 0xff
                    }
                    val lineByteValue = resource[lineStart + byteIndex]
                    EMPTY_BYTE_ARRAY
                    // A positive result means the key sorts after this line, and a negative one
                    // means it sorts before.
                    compareResult = labelValue - (lineByteValue.toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    byteIndex++
                    labelByte++
                    if (byteIndex == lineLength) {
                        break
                    }
                    if (resourceArray[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == resourceArray.size - 1) {
                        break
                    }
                    // labelByte is set to -1 because the dot pass increments it, leaving it at 0
                    // for the first byte of the next label.
                    currentLabel++
                    labelByte = -1
                    expectDot = true
                }
                // A negative result moves high to mid. An equal prefix is decided by comparing how
                // many key bytes and line bytes remain.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // Example: resource "a\nb\nc\n" and key ["b"]. The probe at 3 reads line "c",
                    // where 'b' - 'c' < 0, so high becomes 3. The probe at 1 reads "b", where both
                    // remainders are 0, so "b" is returned.
                    val lineRemaining = lineLength - byteIndex
                    var labelRemaining = resourceArray[currentLabel].size - labelByte
                    currentLabel++
                    while (currentLabel < resourceArray.size) {
                        labelRemaining += resourceArray[currentLabel].size
                        currentLabel++
                    }
                    // If the key has more bytes left, it sorts after the line and low moves past
                    // lineEnd. If it has fewer, the search drops to the lower half.
                    if (labelRemaining >= lineRemaining) {
                        if (labelRemaining <= lineRemaining) {
                            return resource.substring(lineStart, lineLength + lineStart).string(Charsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        // Replaces the list stored at the given offset with a mutable copy when it is not mutable
        @JvmStatic
        fun ensureMutableList(
            offset: Long,
            target: Any
        ): RandomAccessList {
            // Reads the field stored at offset in target; it must be both a RandomAccessList and a
            // BaseList, or the casts throw.
            var list = UnsafeAccess.getObject(offset, target) as RandomAccessList
            if (!(list as BaseList).isMutable) {
                val size = list.size
                // The new capacity is 10 for an empty list and double the size otherwise; for
                // example, size 4 gives 8.
                val size2 = if (size == 0) 10 else size + size
                list = list.slice(size2)
                // The copy is written back into the same field, so later calls find it mutable and
                // return it unchanged.
                UnsafeAccess.putObject(target, offset, list)
            }
            return list
        }

        /**
         * Builds one handler's subscription with mbassador's own factory: the handler invocation
         * (wrapped as synchronized or asynchronous as the handler asks), the dispatcher
         * (enveloped, filtered) and the subscriber set (strong or weak references).
         */
        @JvmStatic
        @Throws(MessageBusException::class)
        fun createSubscriptionBus(
            multiTypeWrapper: BusRuntime,
            requestData: MessageHandler
        ): Subscription {
            // A new factory is made for each call, so no factory state carries over between
            // subscriptions.
            return SubscriptionFactory().createSubscription(multiTypeWrapper, requestData)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecConfig: CodecConfig): MediaCodec {
            // codecInfo must be a CodecSpec. createByCodecName throws IOException when no codec
            // can be created for the name, and createAdapter's catch passes that on.
            val codecName = (codecConfig.codecInfo as CodecSpec).codecName
            Trace.beginSection("createCodec:$codecName")
            val newCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return newCodec
        }
    }
}
