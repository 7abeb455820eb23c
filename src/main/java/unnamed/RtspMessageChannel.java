/*
 * Carries RTSP messages both ways over a socket. open must run before send, because it creates the
 * sender on the socket's output stream and starts a receiver on its input stream through the
 * loader. send joins a message into one UTF-8 byte array and posts the write as a task to the
 * sender's handler. close shuts the sender, loader and socket, in that order.
 */
package unnamed;

import java.util.Collections;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class RtspMessageChannel implements Closeable {

  public Socket socket;
  public RtspMessageSender sender;
  public final BusConfig loader;
  public final Map pendingRequests;
  public final TaggedHolder listener;
  public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

  public volatile boolean closed;

  public RtspMessageChannel(TaggedHolder l) {
    listener = l;
    loader =
        new BusConfig(2, "ExoPlayer:RtspMessageChannel:ReceiverLoader");
    pendingRequests = Collections.synchronizedMap(new HashMap<>());
  }

  @Override
  public void close() throws IOException {
    // Once the channel is closed, any later call does nothing.
    if (closed) {
      return;
    }
    try {
      if (sender != null) {
        sender.close();
      }
      loader.cancel(null);
      if (socket != null) {
        socket.close();
      }
    } finally {
      // This runs in finally, so a close that throws still marks the channel closed and is not
      // tried again.
      closed = true;
    }
  }

  public void send(ImmutableArrayList message) {
    // This throws NullPointerException if open has not been called yet.
    sender.getClass();
    RtspMessageSender rtspMessageSender = sender;
    rtspMessageSender.getClass();

    byte[] bytes = new OutputPrefixType(Constants.TEXT_FORMAT).join(message).getBytes(RtspMessageChannel.UTF8_CHARSET);
    rtspMessageSender.senderHandler.post(new WriteTask(rtspMessageSender, bytes, message, 16));
  }

  public void open(Socket socket) throws IOException {
    this.socket = socket;
    sender = new RtspMessageSender(this, socket.getOutputStream());
    RtspReceiver rtspReceiver = new RtspReceiver(this, socket.getInputStream());
    AlphaHelper alphaHelper = new AlphaHelper(this);
    loader.startLoading(rtspReceiver, alphaHelper, 0);
  }
}
