package unnamed;

/**
 * How audio output is routed; a new AudioOutputState starts in {@link #DEFAULT}.
 */
public final class OutputMode {
    public static final OutputMode DEFAULT = new OutputMode();
}
