/*
 * Decides whether an audio stream can be played through the platform offload path, and with which
 * extra flags, returning an OffloadSupport value. The constructor keeps the application context,
 * which queryOffloadSupport needs for a one-time AudioManager parameter lookup. The answer to that
 * lookup is cached in cachedVariableRateSupport for the object's lifetime. release hands the
 * stored object to ValueAnimator and then drops it. After that, the lookup is answered only from
 * the cache, or as false if it never ran.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;

public final class AudioOffloadChecker {
    public Object appContext;
    public Object cachedVariableRateSupport;
    public AudioOffloadChecker() {
    }

    public AudioOffloadChecker(Context context) {
        // Keeps the application context, which outlives the caller's context; a null context
        // leaves the field null, which later makes the parameter lookup cache false.
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    public boolean release() {
        // The stored object is cast to DurationScaleListener and unregistered, and ValueAnimator's
        // result is returned; the field is cleared only if that call returns normally.
        boolean unregisterDurationScaleChangeListener = ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) this.appContext);
        this.appContext = null;
        return unregisterDurationScaleChangeListener;
    }

    public OffloadSupport queryOffloadSupport(PlaybackDevice playbackDevice, OffloadRequest offloadRequest) {
        boolean variableRateParam;
        // getClass() here and on playbackDevice acts purely as a null check, throwing
        // NullPointerException before any platform query.
        offloadRequest.getClass();
        int sampleRate = offloadRequest.sampleRate;
        playbackDevice.getClass();
        int sdkInt = Build.VERSION.SDK_INT;
        boolean offloadFlagSet = false;
        // Below API 29, or when sampleRate equals -1, nothing is queried and NONE comes back from
        // the final return.
        if (sdkInt >= 29 && sampleRate != -1) {
            Context context = (Context) this.appContext;
            if (this.cachedVariableRateSupport != null) {
                variableRateParam = ((Boolean) this.cachedVariableRateSupport).booleanValue();
            } else {
                // queried once and cached
                if (context != null) {
                    // Only the exact reply offloadVariableRateSupported=1 counts as true; null or
                    // any other text, for example a value of 0, is cached as false.
                    String parameters = Scheduler2.audioManager(context).getParameters("offloadVariableRateSupported");
                    this.cachedVariableRateSupport = parameters != null && parameters.equals("offloadVariableRateSupported=1");
                } else {
                    this.cachedVariableRateSupport = Boolean.FALSE;
                }
                variableRateParam = ((Boolean) this.cachedVariableRateSupport).booleanValue();
            }
            String mimeType = offloadRequest.mimeType;
            mimeType.getClass();
            // An encoding of 0 from the lookup, or an encoding whose minimum API level is above
            // the device's, ends in NONE.
            int encodingFor = EncodingLookup.encodingFor(mimeType, offloadRequest.profile);
            if (encodingFor != 0 && sdkInt >= Defaults4.minSdkForEncoding(encodingFor)) {
                int channelMaskFor = Defaults4.channelMaskFor(offloadRequest.channelConfig);
                if (channelMaskFor == 0) {
                    return OffloadSupport.NONE;
                }
                AudioFormat format;
                // AudioFormat.Builder throws IllegalArgumentException for values it rejects; that
                // is turned into NONE rather than thrown to the caller.
                try {
                    format = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMaskFor).setEncoding(encodingFor).build();
                } catch (IllegalArgumentException e) {
                    return OffloadSupport.NONE;
                }
                if (sdkInt >= 33) {
                    // On API 33 and up, bit 1 clear means no offload at all. Example: flags 1 give
                    // a supported result with variableRate false, and flags 3 set variableRate
                    // true; gapless always takes the cached parameter.
                    int directPlaybackSupport = AudioManager.getDirectPlaybackSupport(format, playbackDevice.getAudioAttributes());
                    if ((directPlaybackSupport & 1) == 0) {
                        return OffloadSupport.NONE;
                    }
                    boolean directFlagsSet = (directPlaybackSupport & 3) == 3;
                    OffloadCapabilityBuilder offloadCapabilityBuilder = new OffloadCapabilityBuilder();
                    offloadCapabilityBuilder.supported = true;
                    offloadCapabilityBuilder.variableRate = directFlagsSet;
                    offloadCapabilityBuilder.gapless = variableRateParam;
                    return offloadCapabilityBuilder.build();
                } else if (sdkInt >= 31) {
                    // On API 31 and 32, a result of 0 means no offload; any other value gives a
                    // supported result whose gapless field again comes from the cached parameter.
                    int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(format, playbackDevice.getAudioAttributes());
                    if (playbackOffloadSupport == 0) {
                        return OffloadSupport.NONE;
                    }
                    OffloadCapabilityBuilder offloadCapabilityBuilder2 = new OffloadCapabilityBuilder();
                    if (sdkInt > 32 && playbackOffloadSupport == 2) {
                        offloadFlagSet = true;
                    }
                    offloadCapabilityBuilder2.supported = true;
                    offloadCapabilityBuilder2.variableRate = offloadFlagSet;
                    offloadCapabilityBuilder2.gapless = variableRateParam;
                    return offloadCapabilityBuilder2.build();
                } else if (!AudioManager.isOffloadedPlaybackSupported(format, playbackDevice.getAudioAttributes())) {
                    return OffloadSupport.NONE;
                } else {
                    OffloadCapabilityBuilder offloadCapabilityBuilder3 = new OffloadCapabilityBuilder();
                    offloadCapabilityBuilder3.supported = true;
                    offloadCapabilityBuilder3.gapless = variableRateParam;
                    return offloadCapabilityBuilder3.build();
                }
            } else {
                return OffloadSupport.NONE;
            }
        }
        return OffloadSupport.NONE;
    }
}
