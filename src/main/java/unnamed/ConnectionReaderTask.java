/*
 * Reads frames from one connection until the input ends, then reports to the connection controller
 * how reading finished and closes the reader. The first frame must be a settings preface, or an
 * IOException is raised. A normal end, an I/O failure and any other throwable each report a
 * different pair of codes, and only the last is rethrown.
 */
package unnamed;

import java.io.IOException;

public final class ConnectionReaderTask implements ObjectProvider {
    public final ConnectionController connection;
    public final FrameReader reader;

    public ConnectionReaderTask(ConnectionController connectionController, FrameReader frameReader) {
        this.connection = connectionController;
        this.reader = frameReader;
    }

    @Override
    public final Object getData() {
        ConnectionController connectionController = this.connection;
        FrameReader frameReader = this.reader;
        try {
            if (!frameReader.readFrame(true, this)) {
                // This exception lands in the IOException handler below, so a missing preface
                // reports the same codes as a read failure.
                throw new IOException("Required SETTINGS preface not received");
            }
            // Keep reading frames until the stream ends.
            do {
            } while (frameReader.readFrame(false, this));
        } catch (IOException e) {
            connectionController.updateState(2, 2, e);
            CloseUtil.closeQuietly(frameReader);
            return UnitValue.INSTANCE;
        } catch (Throwable th) {
            connectionController.updateState(3, 3, null);
            CloseUtil.closeQuietly(frameReader);
            // The reader is closed before the throwable propagates.
            throw th;
        }
        connectionController.updateState(1, 9, null);
        CloseUtil.closeQuietly(frameReader);
        return UnitValue.INSTANCE;
    }
}
