/*
 * Evaluates an EL string as a Boolean. On any throwable it builds an error record holding the
 * exception, request data and payload, passes it to each configured error listener, and returns
 * false.
 */
package unnamed;

import java.util.Collection;

import javax.el.ValueExpression;

public final class ElBooleanEvaluator implements ConditionEvaluator {

    public static boolean evaluate(String condition, ElContext elContext, BusConfig config, Object payload) {
        ValueExpression expression = ExpressionFactoryHolder.expressionFactory.createValueExpression(elContext, condition, Boolean.class);
        try {
            // A null result fails unboxing with a NullPointerException, which the catch below
            // handles like any other evaluation error.
            return (Boolean)expression.getValue(elContext);
        } catch (Throwable e) {
            final ConnectionHolder errorResult = new ConnectionHolder(22, false);
            errorResult.exception = e;
            errorResult.message = "Error while evaluating EL expression on message";
            errorResult.requestData = ((RequestData)config.request).data;
            errorResult.payload = payload;

            for(final ErrorListener listener : (Collection<ErrorListener>) config.listeners) {
                listener.onError(errorResult);
            }
            return false;
        }
    }
}
