/*
 * Callbacks for examining media through a MediaExtractor, which may throw IOException, or a
 * MediaMetadataRetriever, each with an extra object.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInspector {

  void inspectExtractor(MediaExtractor dataExtractor, Object dataHeader) throws IOException;
  void inspectRetriever(MediaMetadataRetriever dataSample, Object contentRepresentation);
}
