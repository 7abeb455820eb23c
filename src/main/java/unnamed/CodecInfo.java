package unnamed;

/**
 * One decoder the device offers for a MIME type (CodecQuery's answer): its codec name, e.g.
 * OMX.amlogic.avc.decoder.awesome, which DeviceProbe's device checks compare.
 */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
