/*
 * Declares an audio stage that is configured with a delay and an input format, takes input
 * buffers, returns output and tracks end of stream.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioBufferProcessor {
    /**
     * One zero-length direct buffer in native byte order, shared by every user of the interface.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    void reset();

    boolean isActive();

    void queueEndOfStream();

    boolean isEnded();

    void configure(DelayDuration delay);

    AudioProcessor.AudioFormat configureOutput(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException;

    ByteBuffer getOutput();

    long scaleDuration(long duration);

    void queueInput(ByteBuffer input);
}
