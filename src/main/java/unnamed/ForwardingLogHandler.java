/*
 * A java.util.logging Handler that forwards each record's logger name, message and throwable to
 * AppLogger.log, with the level turned into a numeric priority. close and flush hold no resources
 * and do nothing, and one shared INSTANCE is exposed.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class ForwardingLogHandler extends Handler {
    public static final ForwardingLogHandler INSTANCE = new ForwardingLogHandler();

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void publish(LogRecord logRecord) {
        CopyOnWriteArraySet copyOnWriteArraySet = AppLogger.handlers;

        String loggerName = logRecord.getLoggerName();
        int record;
        // WARNING and SEVERE rank above INFO and take 5; INFO maps to Log.INFO, and CONFIG, FINE
        // and lower take 3.
        if (logRecord.getLevel().intValue() > Level.INFO.intValue()) {
            record = 5;
        } else {
            record = logRecord.getLevel().intValue() == Level.INFO.intValue() ? Log.INFO : 3;
        }

        AppLogger.log(loggerName, record, logRecord.getMessage(), logRecord.getThrown());
    }
}
