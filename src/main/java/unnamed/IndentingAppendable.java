/*
 * Wraps an Appendable so each line written through it starts with two spaces. atLineStart records
 * whether the last character written was a newline. The indent is written just before the next
 * output, so a trailing newline leaves no pending indent in the delegate.
 */
package unnamed;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public final Appendable delegate;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }
        atLineStart = c == '\n';
        delegate.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence csq) throws IOException {
        // A null sequence appends nothing beyond any pending indent.
        if (csq == null) {
            csq = "";
        }
        return this.append(csq, 0, csq.length());
    }

    @Override
    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) {
            csq = "";
        }

        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }

        // Only the range's last character sets the flag, so newlines inside a chunk get no indent:
        // "a\nb" writes "  a\nb". An empty range still writes a pending indent and clears the
        // flag.
        atLineStart = end > start && csq.charAt(end - 1) == '\n';

        delegate.append(csq, start, end);
        return this;
    }
}
