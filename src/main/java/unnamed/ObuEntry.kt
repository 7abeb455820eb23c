package unnamed

import java.nio.ByteBuffer

/** One AV1 OBU as MediaUtils.parseEntries splits a buffer: its type and its payload bytes. */
class ObuEntry(@JvmField val type: Int, @JvmField val payload: ByteBuffer)
