/*
 * Declares an abstract contract for a byte-oriented target: positioning and limits, flag updates,
 * a readiness check with advance and reset, a block step taking format and size arguments, and
 * copying between the target and ByteBuffer objects. No shared state or call order is set here.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteSink
{

	public Object getSource();

	public Object getState();

	public Object getPayload();

	public void seekTo(int position);

	public void setLimits(int mark, int limit);

	public void setFlags(int flags, int newFlags);

	public boolean isReady();

	public void advance(int amount);

	public void reset();

	public void flush();

	public void processBlock(
	  int flags,
	  int formatExpectedAlpha,
	  int formatPremultiplied,
	  int width,
	  int height
	);

	public int indexOfRange(int start, int step, int end);

	public void moveBytes(long amount, int step, long limit);

	public int size();

	public void setPosition(int newPos);

	public int readRange(int amount, int limit);

	public void writeBuffer(int offset, ByteBuffer src);

	public void readBuffer(int index, ByteBuffer dest);
}
