package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a crypto engine for an algorithm; a null provider means the first one installed. */
public interface KeyEngineFactory {
    Object createEngine(String algorithm, Provider provider) throws GeneralSecurityException;
}
