package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class EncodingOutputStream extends OutputStream {

	public final OutputTarget target;
	public final StreamEncoder encoder;

	public EncodingOutputStream(OutputTarget target, CharsetSpec charset, char[] text, boolean headersOnly) throws IOException {
		this.target = target;
		// createEncoder is abstract and is called from this constructor, so it runs before any
		// subclass fields are initialised.
		this.encoder = createEncoder(charset, text, headersOnly);
	}

	// Leaves the target open; only checks that it is set.
	@Override
	public final void close() {
		target.getClass();
	}

	public void finish() throws IOException {
		target.finished = true;
	}

	@Override
	public void write(final int b) throws IOException {
		target.write(b);
	}

	@Override
	public void write(final byte[] b) throws IOException {
		target.write(b);
	}

	@Override
	public void write(final byte[] buf, final int offset, final int size) throws IOException {
		// Only this overload passes bytes through the encoder; single-byte and whole-array writes
		// go straight to target.
		encoder.encode(buf, offset, size);
		target.write(buf, offset, size);
	}

	public abstract StreamEncoder createEncoder(CharsetSpec charset, char[] text, boolean headersOnly) throws IOException;
}
