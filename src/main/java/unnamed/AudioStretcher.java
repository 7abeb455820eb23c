/*
 * Changes the tempo and then the sample rate of interleaved audio frames held in a ByteSink. Each
 * processAudio call first consumes the buffered source frames in overlap-sized steps, finding a
 * match offset with a coarse-then-fine search and then dropping or repeating a window of frames.
 * It then passes the frames this call added to payload through a rational-ratio resampler.
 * fractionalDelay, pendingInputCount, lastOutputCount, phaseCounter and sampleCounter keep their
 * values between calls, so rounding and phase carry over from one call to the next.
 */
package unnamed;

public final class AudioStretcher {
    public final int inputRate;
    public final int channelCount;
    public final float tempoRatioNumerator;
    public final float tempoRatioDenominator;
    public final float rateScale;
    public final int minSearchOffset;
    public final int maxSearchOffset;
    public final int overlapLength;
    public final ByteSink buffer;

    public int bufferedInputLength;
    public int pendingInputCount;
    public int sampleCounter;
    public int phaseCounter;
    public int resampleOutputPos;
    public int outputLength;
    public int lastOutputCount;
    public double fractionalDelay;

    public AudioStretcher(int inputRate, int channelCount, float tempoRatioNumerator, float tempoRatioDenominator, int targetRate, boolean highQuality) {
        this.inputRate = inputRate;
        this.channelCount = channelCount;
        this.tempoRatioNumerator = tempoRatioNumerator;
        this.tempoRatioDenominator = tempoRatioDenominator;
        // This is float division, so inputRate 48000 with targetRate 32000 gives 1.5; equal rates
        // with a denominator of 1 give a combined ratio of 1, which skips resampling.
        this.rateScale = (float) inputRate / targetRate;
        this.minSearchOffset = inputRate / 400; // ~2.5ms
        this.maxSearchOffset = inputRate / 65; // ~15ms
        // At 44100 Hz these come to 110, 678 and 1356 frames.
        this.overlapLength = maxSearchOffset * 2;
        this.buffer = highQuality ? new HighQualitySink(this) : new StandardSink(this);
    }

    public final void processAudio() {
        int resampleStart = outputLength;
        // Ratios within about 0.00001 of 1 skip stretching, and all buffered frames are copied
        // straight to payload.
        double tempoRatio = tempoRatioNumerator / tempoRatioDenominator;
        float combinedRatio = rateScale * tempoRatioDenominator;
        int rate = inputRate;
        ByteSink buf = buffer;
        int channels = channelCount;

        // Time-stretching phase
        if (tempoRatio > 1.0000100135803223 || tempoRatio < 0.9999899864196777) {
            if (bufferedInputLength >= overlapLength) {
                int inputOffset = 0;
                do {
                    int offset;
                    // Frames owed by an earlier step whose ratio lay between 0.5 and 2 are copied
                    // unchanged, at most overlapLength per pass.
                    if (pendingInputCount > 0) {
                        int count = Math.min(overlapLength, pendingInputCount);
                        appendSamples(inputOffset, count);
                        pendingInputCount -= count;
                        inputOffset += count;
                    } else {
                        // Above 4000 Hz the search first runs on every stride-th frame (stride 11
                        // at 44100 Hz). It is then refined within four strides on either side of
                        // the coarse hit, clamped to the search range.
                        int stride = rate > 4000 ? rate / 4000 : 1;
                        int searchLen = maxSearchOffset;
                        int searchStart = minSearchOffset;
                        int searchResult;

                        if (channels == 1 && stride == 1) {
                            searchResult = buf.indexOfRange(inputOffset, searchStart, searchLen);
                        } else {
                            buf.setFlags(inputOffset, stride);
                            searchResult = buf.readRange(searchStart / stride, searchLen / stride);
                            if (stride != 1) {
                                int refined = searchResult * stride;
                                int windowStart = Math.max(searchStart, refined - stride * 4);
                                int windowEnd = Math.min(searchLen, refined + stride * 4);
                                if (channels == 1) {
                                    searchResult = buf.indexOfRange(inputOffset, windowStart, windowEnd);
                                } else {
                                    buf.setFlags(inputOffset, 1);
                                    searchResult = buf.readRange(windowStart, windowEnd);
                                }
                            }
                        }
                        offset = searchResult;
                        // When the sink reports ready, the previous search result sets the window
                        // length; otherwise the one just found does.
                        int windowLen = buf.isReady() ? lastOutputCount : offset;
                        buf.reset();
                        lastOutputCount = offset;
                        double delay = fractionalDelay;

                        // Speeding up: with windowLen 100, ratio 3 gives skip 50, so 150 input
                        // frames yield 50 output frames. Ratio 1.5 gives skipInt 100 plus 100
                        // pending frames, so 300 input frames yield 200. The rounding remainder is
                        // kept in fractionalDelay.
                        if (tempoRatio > 1.0) {
                            int skipInt;
                            if (tempoRatio >= 2.0) {
                                double skip = windowLen / (tempoRatio - 1.0) + delay;
                                skipInt = (int) Math.round(skip);
                                fractionalDelay = skip - skipInt;
                            } else {
                                double brute = (2.0 - tempoRatio) * windowLen / (tempoRatio - 1.0) + delay;
                                pendingInputCount = (int) Math.round(brute);
                                fractionalDelay = brute - pendingInputCount;
                                skipInt = windowLen;
                            }
                            buf.advance(skipInt);
                            int outputStart = outputLength;
                            buf.processBlock(skipInt, channelCount, outputStart, inputOffset, inputOffset + windowLen);
                            outputLength += skipInt;
                            inputOffset = windowLen + skipInt + inputOffset;
                        } else {
                            int remInt;
                            if (tempoRatio < 0.5) {
                                double rem = windowLen * tempoRatio / (1.0 - tempoRatio) + delay;
                                remInt = (int) Math.round(rem);
                                fractionalDelay = rem - remInt;
                            } else {
                                double adj = (2.0 * tempoRatio - 1.0) * windowLen / (1.0 - tempoRatio) + delay;
                                fractionalDelay = adj - (pendingInputCount = (int) Math.round(adj));
                                remInt = windowLen;
                            }
                            int total = windowLen + remInt;
                            buf.advance(total);
                            System.arraycopy(buf.getSource(), inputOffset * channels, buf.getPayload(), outputLength * channels, windowLen * channels);
                            buf.processBlock(remInt, channelCount, outputLength + windowLen, windowLen + inputOffset, inputOffset);
                            outputLength += total;
                            inputOffset += remInt;
                        }
                    }
                } while (inputOffset + overlapLength <= bufferedInputLength);

                // Unconsumed frames move to the start of the source array, and the next call
                // continues from them.
                int remaining = bufferedInputLength - inputOffset;
                System.arraycopy(buf.getSource(), inputOffset * channels, buf.getSource(), 0, remaining * channels);
                bufferedInputLength = remaining;
            }
        } else {
            appendSamples(0, bufferedInputLength);
            bufferedInputLength = 0;
        }

        // Resampling phase
        if (combinedRatio != 1.0f && outputLength != resampleStart) {
            // num1/num2 is the number of output frames per input frame; the cast truncates, and
            // the loop below cancels shared factors of two. For example, rate 48000 with
            // combinedRatio 1.5 gives 32000/48000, which reduces to 250/375.
            long num1 = (long) (rate / combinedRatio);
            long num2 = rate;

            while (num1 != 0L && num2 != 0L && num1 % 2L == 0L && num2 % 2L == 0L) {
                num1 /= 2L;
                num2 /= 2L;
            }

            int newSamples = outputLength - resampleStart;
            buf.setPosition(newSamples);
            System.arraycopy(buf.getPayload(), resampleStart * channels, buf.getState(), resampleOutputPos * channels, newSamples * channels);
            outputLength = resampleStart;
            resampleOutputPos += newSamples;

            int i;
            // Each queued frame except the last advances the phase by one and emits frames until
            // sampleCounter reaches phase*num1/num2. After num2 input frames exactly num1 frames
            // have been emitted, the state check confirms it, and both counters restart at zero.
            for (i = 0; i < resampleOutputPos - 1; i++) {
                int nextPhase;
                long phase;
                long samples;
                while (true) {
                    nextPhase = phaseCounter + 1;
                    phase = nextPhase;
                    samples = sampleCounter;
                    if (phase * num1 <= samples * num2) {
                        break;
                    }
                    buf.advance(1);
                    buf.moveBytes(num2, i, num1);
                    sampleCounter++;
                    outputLength++;
                }
                phaseCounter = nextPhase;
                if (phase == num2) {
                    phaseCounter = 0;
                    MediaChecks.checkStateFlag(samples == num1);
                    sampleCounter = 0;
                }
            }

            // The last queued frame is not stepped over, so it is moved to the front of the state
            // array for the next call.
            int keepFrom = resampleOutputPos - 1;
            if (keepFrom != 0) {
                System.arraycopy(buf.getState(), keepFrom * channels, buf.getState(), 0, (resampleOutputPos - keepFrom) * channels);
                resampleOutputPos -= keepFrom;
            }
        }
    }

    public final void appendSamples(int offset, int count) {
        ByteSink buf = buffer;
        buf.advance(count);
        System.arraycopy(buf.getSource(), offset * channelCount, buf.getPayload(), outputLength * channelCount, count * channelCount);
        outputLength += count;
    }
}
