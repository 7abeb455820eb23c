package unnamed;

/**
 * The text server flag that FlagProvider's kind 19 answers. No file names it; read here as the
 * server token flag, the text flag of the same server flag config that FlagRegistry's flag is in.
 */
public final class TextFlagRegistry {
    public static final StringFlag FLAG = ServerTokenFlags.SERVER_TOKEN_FLAG;
}
