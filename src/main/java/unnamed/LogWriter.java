/*
 * Gathers written characters into the public builder and clears it at each newline, on flush and
 * on close. A finished line becomes a String that is not kept, so the writer produces no output.
 */
package unnamed;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder builder = new StringBuilder(128);

    @Override
    public final void flush() {
        flushLine();
    }

    @Override
    public final void close() {
        flushLine();
    }

    // Buffers characters and ends the current line at each '\n'.
    @Override
    public final void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else {
                this.builder.append(c);
            }
        }
    }

    public final void flushLine() {
        // An empty builder is skipped, so repeated flushes and blank lines do nothing.
        if (this.builder.length() > 0) {
            StringBuilder sb = this.builder;
            sb.toString();
            sb.delete(0, sb.length());
        }
    }
}
