/*
 * Shortens long stretches of quiet in 16-bit PCM audio. queueInput alternates between passing loud
 * audio straight out and gathering quiet samples into a ring buffer. When the ring fills, loud
 * audio returns or the stream ends, drainBuffer decides how many held bytes to emit and how many
 * to drop. copyFadedOutput copies that span, scales its level and publishes it. onFlush sizes the
 * ring from the input format and resets the counters, and the input loop stops while an output
 * buffer is still pending.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SilenceTrimmingAudioProcessor extends BaseAudioProcessor {
    public final long maxSilenceUs;
    public final long paddingDurationUs;
    public final float thresholdRatio;
    public final int fadePercent;
    public final short silenceThreshold;

    public boolean inputEnded;
    /**
     * 0 while passing audio through, 1 while quiet bytes are being held in the ring.
     */
    public int state;
    public long skippedFrameCount;
    /**
     * Frames of the current quiet run already emitted; reset to 0 whenever a run ends.
     */
    public int outputFrameCount;
    public int frameSize;
    /**
     * ringBufferStart is the byte index of the oldest held byte, and bufferedBytes is how many
     * bytes follow it, wrapping at the end of the array.
     */
    public int ringBufferStart;
    public int bufferedBytes;
    public byte[] ringBuffer;
    /**
     * Same size as the ring; holds the contiguous, level-scaled copy that copyFadedOutput writes
     * out.
     */
    public byte[] scratchBuffer;

    public SilenceTrimmingAudioProcessor() {
        outputFrameCount = 0;
        ringBufferStart = 0;
        bufferedBytes = 0;
        // 100 ms of audio sets the ring size; silenceThreshold is the absolute sample value a
        // sample must exceed to count as sound; fadePercent is the level, in percent, kept in
        // trimmed quiet.
        paddingDurationUs = 100000L;
        thresholdRatio = 0.2f;
        maxSilenceUs = 2000000L;
        fadePercent = 10;
        silenceThreshold = (short) 1024;
        ringBuffer = Defaults4.EMPTY_BYTES;
        scratchBuffer = Defaults4.EMPTY_BYTES;
    }

    /**
     * paddingSize is the number of quiet bytes about to be consumed, and only thresholdRatio of
     * them is kept, capped so the emitted quiet stays within maxSilenceUs minus what this run has
     * already emitted and minus the half ring held back. For example, 2000 bytes gives 0.2 × 2000
     * + 0.5 = 400.5, cast to 400, which stays 400 after rounding down to a 4-byte frame.
     */
    public final int getAlignedPaddingSize(int paddingSize) {
        long sampleRate = inputAudioFormat.sampleRate;
        int maxSilenceBytes = ((int) ((maxSilenceUs * sampleRate) / 1000000)) - outputFrameCount;
        int halfRingSize = ringBuffer.length / 2;
        int availablePadding = maxSilenceBytes * frameSize - halfRingSize;
        MediaChecks.checkStateFlag(availablePadding >= 0);
        int target = (int) Math.min(paddingSize * thresholdRatio + 0.5f, availablePadding);
        return (target / frameSize) * frameSize;
    }

    public final void copyFadedOutput(int sizeToOutput, int fadeMode) {
        if (sizeToOutput == 0) {
            return;
        }
        MediaChecks.checkStateValid(bufferedBytes >= sizeToOutput);
        int ringBufferStartBytes = ringBufferStart;
        // Modes other than 2 take the oldest sizeToOutput bytes from the ring start, in two copies
        // when the span wraps.
        if (fadeMode != 2) {
            if (ringBufferStartBytes + sizeToOutput <= ringBuffer.length) {
                System.arraycopy(ringBuffer, ringBufferStartBytes, scratchBuffer, 0, sizeToOutput);
            } else {
                int bytesFromCurrentPosition = ringBuffer.length - ringBufferStartBytes;
                System.arraycopy(ringBuffer, ringBufferStartBytes, scratchBuffer, 0, bytesFromCurrentPosition);
                System.arraycopy(ringBuffer, 0, scratchBuffer, bytesFromCurrentPosition, sizeToOutput - bytesFromCurrentPosition);
            }
        } else {
            // Mode 2 takes the newest sizeToOutput bytes ending at start + bufferedBytes, so the
            // quiet just before the sound resumes is the part kept.
            int endIndex = ringBufferStartBytes + bufferedBytes;
            if (endIndex <= ringBuffer.length) {
                System.arraycopy(ringBuffer, endIndex - sizeToOutput, scratchBuffer, 0, sizeToOutput);
            } else {
                int bytesFromEnd = bufferedBytes - (ringBuffer.length - ringBufferStartBytes);
                if (bytesFromEnd >= sizeToOutput) {
                    System.arraycopy(ringBuffer, bytesFromEnd - sizeToOutput, scratchBuffer, 0, sizeToOutput);
                } else {
                    int bytesFromCurrentPosition = sizeToOutput - bytesFromEnd;
                    System.arraycopy(ringBuffer, ringBuffer.length - bytesFromCurrentPosition, scratchBuffer, 0, bytesFromCurrentPosition);
                    System.arraycopy(ringBuffer, 0, scratchBuffer, bytesFromCurrentPosition, bytesFromEnd);
                }
            }
        }
        MediaChecks.checkIntArgument(sizeToOutput, "sizeToOutput is not aligned to frame size: %s", sizeToOutput % frameSize == 0);
        MediaChecks.checkStateFlag(ringBufferStart < ringBuffer.length);
        byte[] byteOutput = scratchBuffer;
        MediaChecks.checkIntArgument(sizeToOutput, "byteOutput size is not aligned to frame size %s", sizeToOutput % frameSize == 0);
        // Mode 3 emits the bytes unchanged. Mode 0 fades from 100% down toward fadePercent, mode 2
        // fades from fadePercent up toward 100%, and mode 1 falls through the switch to a flat
        // fadePercent. Steps are per 16-bit sample, so every channel gets the same ratio at the
        // same byte offset.
        if (fadeMode != 3) {
            for (int byteIndex = 0; byteIndex < sizeToOutput; byteIndex += 2) {
                int sample = (byteOutput[byteIndex + 1] << 8) | (byteOutput[byteIndex] & 255);
                int fadeRatio = fadePercent;
                switch (fadeMode) {
                    case 0: {
                        // With the default 10%, byteIndex 0 gives ratio 100, and a byteIndex near
                        // sizeToOutput − 1 gives a sampleRatio near 1000 and so a ratio near 10.
                        int sampleRatio = (byteIndex * 1000) / (sizeToOutput - 1);
                        fadeRatio = ((sampleRatio * (fadeRatio - 100)) / 1000) + 100;
                        break;
                    }
                    case 2:
                        fadeRatio += byteIndex * 1000 * (100 - fadeRatio) / (sizeToOutput - 1) / 1000;
                        break;
                }
                int fadedSample = (sample * fadeRatio) / 100;
                // Results outside the 16-bit range are clamped and stored little-endian: 32767 as
                // bytes −1, 127 and −32768 as bytes 0, −128.
                if (fadedSample >= 32767) {
                    byteOutput[byteIndex] = -1;
                    byteOutput[byteIndex + 1] = 127;
                } else if (fadedSample <= -32768) {
                    byteOutput[byteIndex] = 0;
                    byteOutput[byteIndex + 1] = -128;
                } else {
                    byteOutput[byteIndex] = (byte) (fadedSample & 255);
                    byteOutput[byteIndex + 1] = (byte) (fadedSample >> 8);
                }
            }
        }
        ByteBuffer outputRef = replaceOutputBuffer(sizeToOutput);
        ((Buffer) outputRef.put(byteOutput, 0, sizeToOutput)).flip();
    }

    public final void drainBuffer(boolean reachedEndOfStream) {
        int outputSizeBytes;
        int inputBufferSize = bufferedBytes;
        // A drain runs only once the ring is full or the stream, or the quiet run, has ended.
        if (inputBufferSize != ringBuffer.length && !reachedEndOfStream) {
            return;
        }
        int totalBytesConsumed;
        // No quiet emitted yet means the run has just begun. At its end everything passes
        // unchanged; otherwise the first half is faded out and emitted, and the second half stays
        // as look-ahead.
        if (outputFrameCount == 0) {
            if (reachedEndOfStream) {
                totalBytesConsumed = inputBufferSize;
                copyFadedOutput(inputBufferSize, 3);
                outputSizeBytes = totalBytesConsumed;
            } else {
                MediaChecks.checkStateFlag(inputBufferSize >= ringBuffer.length / 2);
                totalBytesConsumed = ringBuffer.length / 2;
                copyFadedOutput(totalBytesConsumed, 0);
                outputSizeBytes = totalBytesConsumed;
            }
        } else {
            // In a continuing run, the bytes beyond the held half are trimmed to padding at a flat
            // low level. When the run ends, the trimmed padding plus the held half is emitted with
            // a fade-in, and everything buffered is consumed.
            if (reachedEndOfStream) {
                totalBytesConsumed = (inputBufferSize - ringBuffer.length / 2) + ringBuffer.length / 2;
                outputSizeBytes = getAlignedPaddingSize(inputBufferSize - ringBuffer.length / 2) + ringBuffer.length / 2;
                copyFadedOutput(outputSizeBytes, 2);
            } else {
                totalBytesConsumed = inputBufferSize - ringBuffer.length / 2;
                outputSizeBytes = getAlignedPaddingSize(inputBufferSize - ringBuffer.length / 2);
                copyFadedOutput(outputSizeBytes, 1);
            }
        }
        boolean isTotalConsumedAligned = totalBytesConsumed % frameSize == 0;
        if (!isTotalConsumedAligned) {
            Logger2.error(CatchupUtils.format("bytesConsumed is not aligned to frame size: %s", totalBytesConsumed));
            return;
        }
        MediaChecks.checkStateFlag(inputBufferSize >= outputSizeBytes);
        // Consumed bytes leave the ring. Emitted frames count toward the cap in
        // getAlignedPaddingSize, and consumed but unemitted frames are added to skippedFrameCount.
        bufferedBytes -= totalBytesConsumed;
        ringBufferStart = (ringBufferStart + totalBytesConsumed) % ringBuffer.length;
        outputFrameCount += outputSizeBytes / frameSize;
        skippedFrameCount += (totalBytesConsumed - outputSizeBytes) / frameSize;
    }

    /**
     * Any encoding value other than 2 is rejected, and a sample rate of -1 yields NOT_SET.
     */
    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Encoding 2 is 16-bit PCM in media3, the only layout the byte arithmetic here reads.
        if (audioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
        } else if (audioFormat.sampleRate == -1) {
            return AudioProcessor.AudioFormat.NOT_SET;
        } else {
            return audioFormat;
        }
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int inputBufferRemaining;
        int inputBufferSize;
        int inputBufferLimit;
        int offsetInInputBuffer;
        int lastByteExclusive;
        int firstByteExclusive;
        int idx;
        int endsAt2;
        // State 0 passes sound through, state 1 collects silence in the ring buffer
        while (inputBuffer.hasRemaining() && !hasPendingOutput()) {
            switch (state) {
                case 0:
                    int originalLimit = inputBuffer.limit();
                    ((Buffer) inputBuffer).limit(Math.min(originalLimit, inputBuffer.position() + ringBuffer.length));
                    // The backward scan starts at the high byte of the last sample and reads the
                    // low byte just before it, looking for the last loud sample in the window.
                    int idx2 = inputBuffer.limit() - 1;
                    while (true) {
                        int position = inputBuffer.position();
                        if (idx2 < position) {
                            endsAt2 = inputBuffer.position();
                            break;
                        } else if (Math.abs((inputBuffer.get(idx2) << 8) | (inputBuffer.get(idx2 - 1) & 255)) > silenceThreshold) {
                            // Output ends at the end of the frame holding that sample. The quiet
                            // tail is scanned again on the next pass, where finding no sound
                            // switches to state 1.
                            endsAt2 = (idx2 / frameSize * frameSize) + frameSize;
                            break;
                        } else {
                            idx2 += -2;
                        }
                    }
                    if (endsAt2 == inputBuffer.position()) {
                        // The whole window is quiet, so nothing is consumed and the next pass
                        // handles the same bytes in state 1.
                        state = 1;
                    } else {
                        ((Buffer) inputBuffer).limit(Math.min(endsAt2, inputBuffer.capacity()));
                        ByteBuffer outputRef = replaceOutputBuffer(inputBuffer.remaining());
                        ((Buffer) outputRef.put(inputBuffer)).flip();
                    }
                    ((Buffer) inputBuffer).limit(originalLimit);
                    continue;
                case 1:
                    MediaChecks.checkStateFlag(ringBufferStart < ringBuffer.length);
                    int originalLimit2 = inputBuffer.limit();
                    // The forward scan finds the first loud sample. lastByteExclusive is the start
                    // of its frame, or the limit if none is found, so firstByteExclusive is the
                    // number of quiet bytes available.
                    idx = inputBuffer.position() + 1;
                    while (true) {
                        if (idx >= inputBuffer.limit()) {
                            lastByteExclusive = inputBuffer.limit();
                            break;
                        }
                        if (Math.abs((inputBuffer.get(idx) << 8) | (inputBuffer.get(idx - 1) & 255)) > silenceThreshold) {
                            lastByteExclusive = (idx / frameSize) * frameSize;
                            break;
                        }
                        idx += 2;
                    }
                    firstByteExclusive = lastByteExclusive - inputBuffer.position();
                    inputBufferLimit = ringBufferStart;
                    int writeCursor = bufferedBytes;
                    inputBufferRemaining = inputBufferLimit + writeCursor;
                    byte[] bytes = ringBuffer;
                    // These lines find the write index just after the held bytes and the end of
                    // the contiguous free space, which is the array end, or ringBufferStart once
                    // the held bytes wrap. limit is that contiguous free size, and only that many
                    // bytes are copied this pass.
                    if (inputBufferRemaining >= bytes.length) {
                        inputBufferSize = inputBufferLimit;
                        inputBufferRemaining = writeCursor - (bytes.length - inputBufferLimit);
                    } else {
                        inputBufferSize = bytes.length;
                    }
                    int limit = inputBufferSize - inputBufferRemaining;
                    boolean firstBytesExhausted = lastByteExclusive < originalLimit2;
                    offsetInInputBuffer = Math.min(firstByteExclusive, limit);
                    ((Buffer) inputBuffer).limit(inputBuffer.position() + offsetInInputBuffer);
                    inputBuffer.get(ringBuffer, inputBufferRemaining, offsetInInputBuffer);
                    bufferedBytes += offsetInInputBuffer;
                    MediaChecks.checkStateFlag(bufferedBytes <= ringBuffer.length);
                    // The run ends only when sound was found and every quiet byte before it fit
                    // into the ring.
                    boolean silenceEnded = firstBytesExhausted && firstByteExclusive < limit;
                    drainBuffer(silenceEnded);
                    if (silenceEnded) {
                        state = 0;
                        // Clearing outputFrameCount lets the next quiet run start with a fresh
                        // fade-out and a fresh cap.
                        outputFrameCount = 0;
                    }
                    ((Buffer) inputBuffer).limit(originalLimit2);
                    continue;
                default:
                    Preconditions2.throwEmptyIllegalState();
                    return;
            }
        }
    }

    @Override
    public final boolean isActive() {
        // Activity needs both the superclass's configured format and inputEnded; onFlush only
        // resizes the ring while this is true.
        return super.isActive() && inputEnded;
    }

    @Override
    public final void onQueueEndOfStream() {
        if (bufferedBytes > 0) {
            // Held quiet is emitted as a run end, faded in unless no quiet had been emitted yet.
            drainBuffer(true);
            outputFrameCount = 0;
        }
    }

    @Override
    public final void onFlush() {
        if (isActive()) {
            frameSize = inputAudioFormat.channelCount * 2;
            int minBufferSize = (int) ((paddingDurationUs * inputAudioFormat.sampleRate) / 1000000);
            // Halving, rounding down to a frame and doubling gives an even number of whole frames,
            // so each half of the ring is frame-aligned. At 44100 Hz stereo, 4410 becomes 2205,
            // then 2204 and 4408.
            int paddingBufferSize = ((minBufferSize / 2) / frameSize) * frameSize * 2;
            if (ringBuffer.length != paddingBufferSize) {
                ringBuffer = new byte[paddingBufferSize];
                scratchBuffer = new byte[paddingBufferSize];
            }
        }
        state = 0;
        skippedFrameCount = 0L;
        outputFrameCount = 0;
        ringBufferStart = 0;
        bufferedBytes = 0;
    }

    @Override
    public final void onReset() {
        inputEnded = false;
        // Both arrays return to the empty array and are allocated again at the next resize in
        // onFlush.
        ringBuffer = Defaults4.EMPTY_BYTES;
        scratchBuffer = Defaults4.EMPTY_BYTES;
    }
}
