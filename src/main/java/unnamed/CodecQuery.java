package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's decoders for a MIME type, through media3's MediaCodecUtil (the library's public
 * query, which also caches); a failed query counts as no decoder.
 */
public final class CodecQuery {
    private CodecQuery() {
    }

    public static List<CodecInfo> findDecoders(String mimeType, boolean secure, boolean tunneling) {
        ArrayList<CodecInfo> decoders = new ArrayList<>();
        try {
            for (MediaCodecInfo info : MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling)) {
                decoders.add(new CodecInfo(info.name));
            }
        } catch (MediaCodecUtil.DecoderQueryException e) {
            // The same answer as a device without such a decoder.
        }
        return decoders;
    }
}
