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
		write(new byte[] { (byte) b }, 0, 1);
	}

	@Override
	public void write(final byte[] b) throws IOException {
		write(b, 0, b.length);
	}

	@Override
	public void write(final byte[] buf, final int offset, final int size) throws IOException {
		// Every write overload passes its bytes through the encoder here before they go to
		// target.
		encoder.encode(buf, offset, size);
		target.write(buf, offset, size);
	}

	public abstract StreamEncoder createEncoder(CharsetSpec charset, char[] text, boolean headersOnly) throws IOException;
}
