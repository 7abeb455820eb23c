/*
 * getThrowable returns the exception held by a kotlin Failure, or null for any other value.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Result.Failure;

public abstract class Result implements Serializable {
    public static final Throwable getThrowable(Object resultValue) {
        if (resultValue instanceof Failure) {
            return ((Failure) resultValue).exception;
        }
        return null;
    }
}
