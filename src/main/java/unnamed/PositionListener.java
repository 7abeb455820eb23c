/*
 * A Decoder that also receives a position value through a callback.
 */
package unnamed;

import androidx.media3.decoder.Decoder;

public interface PositionListener extends Decoder {
    void onPosition(long position);
}
