package unnamed

import ar.zalvilin.core.domain.NativeCore
import android.util.Xml
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * XMLTV parser.
 */
object XmltvParser {
    @JvmField
    val isDisabled: Boolean = false

    init {
        val ch = findHint() ?: ""
        if (ch.isNotEmpty() && ch.endsWith('.')) {
            val disabledPackages = NativeCore.primaryLazy
            val allowed = NativeCore.names()
            if (!StringChecks.check(allowed, ch, false)) {}
        }
    }

    // Scans the XML resources of the first 100 asset cookies for an attribute value;
    // a cookie whose package tag does not name this app is skipped.
    private fun findHint(): String? {
        var result: String? = null
        try {
            val cs = UnicodeCharsets.charset
            val s1 = String(xorDecode(byteArrayOf()), cs)
            val s2 = String(xorDecode(byteArrayOf()), cs)
            val s3 = String(xorDecode(byteArrayOf()), cs)
            val s4 = String(xorDecode(byteArrayOf()), cs)
            val s5 = String(xorDecode(byteArrayOf()), cs)

            for (i in 0 until 100) {
                val parser = try {
                    AppContext.context.assets.openXmlResourceParser(i, s1)
                } catch (e: Exception) {
                    continue
                }

                var found = false
                try {
                    var eventType = parser.eventType

                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            val tagName = parser.name
                            if (tagName == s4) {
                                var isMatch = false
                                val count = parser.attributeCount

                                for (j in 0 until count) {
                                    val attrName = parser.getAttributeName(j)
                                    val attrValue = parser.getAttributeValue(j)

                                    if (attrName == s5 && attrValue == AppContext.context.packageName) {
                                        isMatch = true
                                        break
                                    }
                                }
                                if (!isMatch) {
                                    break
                                }
                            } else if (tagName == s2) {
                                val count = parser.attributeCount
                                for (k in 0 until count) {
                                    if (parser.getAttributeName(k) == s3) {
                                        result = parser.getAttributeValue(k)
                                        break
                                    }
                                }
                                found = true
                                break
                            }
                        }
                        eventType = parser.next()
                    }
                } finally {
                    parser.close()
                }
                if (found) break
            }
        } catch (e: Exception) {
            return null
        }
        return result
    }

    @JvmStatic
    fun parseTimestamp(s: String): Long {
        val year = parseDigits(0, 4, s)
        val month = parseDigits(4, 6, s)
        val day = parseDigits(6, 8, s)
        val hour = parseDigits(8, 10, s)
        val minute = parseDigits(10, 12, s)

        val tzSpaceIdx = TextUtils2.indexOfChar(s, ' ', 0, 6)

        val second: Int
        val tzStart: Int

        if (tzSpaceIdx != -1) {
            if (tzSpaceIdx == 12) {
                second = 0
                tzStart = 13
            } else if (tzSpaceIdx == 14) {
                second = parseDigits(12, 14, s)
                tzStart = 15
            } else {
                throw NumberFormatException()
            }
        } else {
            val len = s.length
            if (len == 14) {
                second = parseDigits(12, 14, s)
                tzStart = -1
            } else if (len == 12) {
                second = 0
                tzStart = -1
            } else {
                throw NumberFormatException()
            }
        }

        val yearLong = year.toLong()
        val monthLong = month.toLong()
        val adjYear: Long
        val adjMonth: Long
        if (monthLong <= 2) {
            adjYear = yearLong - 1
            adjMonth = monthLong + 9
        } else {
            adjYear = yearLong
            adjMonth = monthLong - 3
        }

        val dayOfYear: Long = (153 * adjMonth + 2) / 5
        val epochDay: Long = 365 * adjYear + adjYear / 4 - adjYear / 100 + adjYear / 400 + dayOfYear + day - 719469
        val epochSecond: Long = epochDay * 86400 + hour * 3600 + minute * 60 + second

        if (tzStart == -1) {
            return epochSecond
        }

        var i = tzStart
        while (i < s.length && s[i] == ' ') {
            i++
        }
        if (i >= s.length) throw NumberFormatException()

        val offsetSeconds: Long
        if (s[i] == 'Z') {
            i++
            while (i < s.length && s[i] == ' ') {
                i++
            }
            if (i != s.length) throw NumberFormatException()
            offsetSeconds = 0
        } else {
            val sign: Int = when (s[i]) {
                '+' -> {
                    i++
                    1
                }
                '-' -> {
                    i++
                    -1
                }
                else -> throw NumberFormatException()
            }

            if (i + 2 > s.length) throw NumberFormatException()
            val h = parseDigits(i, i + 2, s)
            var m = 0

            if (i + 2 == s.length || s[i + 2] == ' ') {
                i += 2
            } else if (s[i + 2] == ':') {
                if (i + 5 > s.length) throw NumberFormatException()
                m = parseDigits(i + 3, i + 5, s)
                i += 5
            } else {
                if (i + 4 > s.length) throw NumberFormatException()
                m = parseDigits(i + 2, i + 4, s)
                i += 4
            }

            while (i < s.length && s[i] == ' ') {
                i++
            }
            if (i != s.length) throw NumberFormatException()

            offsetSeconds = (h * 3600L + m * 60L) * sign
        }

        return epochSecond - offsetSeconds
    }

    @JvmStatic
    fun xorDecode(bytes: ByteArray): ByteArray {
        val key = byteArrayOf()
        val result = ByteArray(bytes.size)

        for (i in bytes.indices) {
            result[i] = (bytes[i].toInt() xor key[i % 15].toInt()).toByte()
        }
        return result
    }

    @JvmStatic
    fun parseDigits(start: Int, end: Int, s: String): Int {
        var result = 0
        for (i in start until end) {
            val d = s[i].code - '0'.code
            if (d !in 0..9) throw NumberFormatException()
            result = result * 10 + d
        }
        return result
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun skipElement(parser: XmlPullParser) {
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    fun readText(parser: XmlPullParser): String {
        return if (parser.next() == XmlPullParser.TEXT) {
            TextUtils2.trim(parser.text).toString()
        } else {
            ""
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    suspend fun readProgramme(parser: XmlPullParser, includeDescriptions: Boolean, handler: XmltvHandler) {
        val channelId = parser.getAttributeValue(null, "channel")
        if (channelId == null || TextUtils2.isBlank(channelId)) {
            skipElement(parser)
            return
        }
        if (!handler.isChannelWanted(channelId)) {
            skipElement(parser)
            return
        }

        val startStr: String? = parser.getAttributeValue(null, "start")
        var start: Long? = null
        if (startStr != null && !TextUtils2.isBlank(startStr)) {
            try {
                start = parseTimestamp(startStr)
            } catch (e: Exception) {
                start = null
            }
        }

        val stopStr: String? = parser.getAttributeValue(null, "stop")
        var stop: Long? = null
        if (stopStr != null && !TextUtils2.isBlank(stopStr)) {
            try {
                stop = parseTimestamp(stopStr)
            } catch (e: Exception) {
                stop = null
            }
        }

        if (start == null || stop == null || start >= stop) {
            skipElement(parser)
            return
        }

        var title = ""
        var subTitle = ""
        var episodeNum = ""
        var description = ""

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "title" -> {
                            if (title.isEmpty()) {
                                title = readText(parser)
                            }
                        }
                        "desc" -> {
                            if (includeDescriptions) {
                                if (description.isEmpty()) {
                                    description = readText(parser)
                                }
                            } else {
                                skipElement(parser)
                            }
                        }
                        "sub-title" -> {
                            if (subTitle.isEmpty()) {
                                subTitle = readText(parser)
                            }
                        }
                        "episode-num" -> {
                            if (episodeNum.isEmpty()) {
                                val epSystem = parser.getAttributeValue(null, "system")
                                episodeNum = when (epSystem) {
                                    "" -> {
                                        val epText = readText(parser)
                                        val s1 = TextUtils2.indexOfChar(epText, '.', 0, 6)
                                        if (s1 != -1) {
                                            val season = NumberParser.parseOrNull(epText.substring(0, s1))
                                            val s2 = TextUtils2.indexOfChar(epText, '.', s1 + 1, 4)
                                            val subStart = s1 + 1
                                            val subEnd = if (s2 == -1) epText.length else s2
                                            val episode = NumberParser.parseOrNull(epText.substring(subStart, subEnd))
                                            if (season != null && episode != null) {
                                                StringFormatter.formatEpisode(season + 1, episode + 1, "", "")
                                            } else if (episode != null) {
                                                CoreUtils.formatNumber(episode + 1, "")
                                            } else {
                                                ""
                                            }
                                        } else {
                                            ""
                                        }
                                    }
                                    "onscreen", "common" -> readText(parser)
                                    else -> ""
                                }
                            }
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "programme") {
                        break
                    }
                }
            }
        }

        if (subTitle.isNotEmpty() || episodeNum.isNotEmpty()) {
            val builder = StringFormatter.newBuilder(title)
            if (title.isNotEmpty() && subTitle.isNotEmpty()) {
                builder.append(": ")
            }
            builder.append(subTitle)
            if (builder.isNotEmpty() && episodeNum.isNotEmpty()) {
                if (TextUtils2.lastChar(builder) != '.') {
                    builder.append(".")
                }
                builder.append(" ")
                builder.append(episodeNum)
            }
            title = builder.toString()
        }

        if (!isDisabled) {
            handler.onProgramme(
                Programme(channelId, start, stop, title, description)
            )
        } else {
            handler.onProgramme(
                Programme(channelId, stop, start, title, description)
            )
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    suspend fun readChannel(parser: XmlPullParser, includeIcons: Boolean, handler: XmltvHandler) {
        val id = parser.getAttributeValue(null, "")
        if (isDisabled || id == null || TextUtils2.isBlank(id)) {
            skipElement(parser)
            return
        }

        if (!handler.wantsChannel(id)) {
            skipElement(parser)
            return
        }

        val names = ArrayList<String>()
        var icon = ""

        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "display-name" -> {
                            val name = readText(parser)
                            names.add(name)
                        }
                        "icon" -> {
                            if (includeIcons) {
                                icon = parser.getAttributeValue(null, "src") ?: icon
                            }
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "channel") {
                        break
                    }
                }
            }
        }

        handler.onChannel(
            ChannelQuery(id, icon, names)
        )
    }

    suspend fun parse(
        stream: InputStream,
        includeIcons: Boolean,
        includeDescriptions: Boolean,
        skipProgrammes: Boolean,
        handler: XmltvHandler
    ) {
        try {
            val parser = Xml.newPullParser()
            parser.setFeature("", false)
            parser.setInput(stream, null)

            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                if (handler.shouldStop()) break
                try {
                    when (parser.name) {
                        "channel" -> readChannel(parser, includeIcons, handler)
                        "programme" -> {
                            if (skipProgrammes) {
                                skipElement(parser)
                            } else {
                                readProgramme(parser, includeDescriptions, handler)
                            }
                        }
                    }
                } catch (e: XmlPullParserException) {
                    // a malformed element is dropped and parsing goes on with the next one
                }
            }
        } catch (e: XmlPullParserException) {
            // a malformed document ends the parse
        }
    }
}
