package unnamed;

/** The type of crypto config a DRM implementation makes. */
public interface CryptoTypeProvider {
    int getCryptoType();
}
