package unnamed;

/**
 * The player a renderer belongs to, told (stop) when the renderer's capabilities changed, e.g.
 * when the audio output's devices changed, so it selects tracks again.
 */
public interface PlayerHost {
    void stop();
}
