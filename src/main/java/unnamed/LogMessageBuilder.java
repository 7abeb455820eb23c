/*
 * Fluent logging interface: build and withThrowable return a builder, and log takes a message with
 * arguments.
 */
package unnamed;

public interface LogMessageBuilder
{
    LogMessageBuilder build();
    
    void log(final String p0, final Object[] p1);
    
    LogMessageBuilder withThrowable(final Throwable p0);
}
