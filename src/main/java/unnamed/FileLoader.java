package unnamed;

import java.io.IOException;

/**
 * The loader a DelegatingSource stands before: its delegate is drained first, then the error it
 * keeps is thrown; a reset sets its timestamp and marks it ready; load errors (TypedWrapper) come
 * in through onAudioSinkError and are kept as that error.
 */
public final class FileLoader {
    public final Drainable delegate;
    public IOException error;
    public long timestamp;
    public boolean ready;

    public FileLoader(Drainable delegate) {
        this.delegate = delegate;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Keeps the failure so that the next drain throws it; other exceptions are wrapped. */
    public void onAudioSinkError(Exception e) {
        error = e instanceof IOException ? (IOException) e : new IOException(e);
    }
}
