/*
 * Discards every log call; withThrowable and build return this same object, so chained calls stay
 * no-ops.
 */
package unnamed;

// Логгер, который ничего не делает.
public final class NoOpLogger implements LogSink, LogMessageBuilder {
    @Override
    public final void log(String message, Object[] args) {
    }

    @Override
    public final LogMessageBuilder withThrowable(Throwable throwable) {
        return this;
    }

    @Override
    public final LogMessageBuilder build() {
        return this;
    }
}
