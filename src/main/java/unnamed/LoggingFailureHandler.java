/*
 * Handles a coroutine failure by passing the throwable, with this handler's context, to
 * CoroutineExceptionReporter and returning true.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class LoggingFailureHandler extends FailureHandler
{

    public LoggingFailureHandler(final CoroutineContext context, boolean supervisor)
    {
        super(context, supervisor);
    }

    @Override
    public final boolean onFailure(final Throwable context)
    {
        CoroutineExceptionReporter.handleCoroutineException(this.context, context);
        return true;
    }
}
