package unnamed;

import java.io.IOException;

/** Creates, configures and starts the codec a configuration names. */
public interface CodecFactory {
    CodecAdapter createAdapter(CodecConfig config) throws IOException;
}
