package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The stream a StreamSpec's opener gives for its location, the first of the chain that
 * MediaChecks.openInputStream builds. No file held it; reading from that caller: a plain stream
 * over the opened source.
 */
public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
