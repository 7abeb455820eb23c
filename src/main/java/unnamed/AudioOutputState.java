/*
 * Mutable record of one audio output's mode, device, volume, session, mute flag and route, tied to
 * a fixed owner.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioOutputState {
    public final AudioOutputHost owner;
    public boolean active;
    public OutputMode mode;
    public AudioDeviceInfo device;
    public int volume;
    public int sessionId;
    public boolean muted;
    public int routeId;

    /**
     * A new state starts inactive and unmuted with volume 0, no device, and -1 as sessionId and
     * routeId.
     */
    public AudioOutputState(AudioOutputHost owner) {
        this.owner = owner;
        this.mode = OutputMode.DEFAULT;
        this.volume = 0;
        this.sessionId = -1;
        this.routeId = -1;
    }

    /**
     * Copies every field; the owner and device references are shared with the source, not
     * duplicated.
     */
    public AudioOutputState(AudioOutputState source) {
        this.owner = source.owner;
        this.mode = source.mode;
        this.device = source.device;
        this.active = source.active;
        this.volume = source.volume;
        this.sessionId = source.sessionId;
        this.muted = source.muted;
        this.routeId = source.routeId;
    }
}
