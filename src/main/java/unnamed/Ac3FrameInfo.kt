package unnamed

/** What MediaUtils.parseAc3SyncFrame reads from one AC-3 or E-AC-3 sync frame header. */
class Ac3FrameInfo {
    /** audio/ac3, audio/eac3, audio/eac3-joc, or null for a reserved sample rate code. */
    var mimeType: String? = null
    var channelCount: Int = 0
    var sampleRate: Int = 0
    /** In bytes. */
    var frameSize: Int = 0
    /** Audio samples per channel in the frame. */
    var sampleCount: Int = 0
    /** In bits per second. */
    var bitrate: Int = 0
}
