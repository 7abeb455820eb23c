package unnamed;

/**
 * The content of the player's sliding panel (DigestProvider, the remote's action 28). No file
 * shows more of it than that it is a screen of the panel, so it holds no views of its own.
 */
public final class DigestImpl extends ActivityHost {
}
