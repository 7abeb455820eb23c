/*
 * Receives the outcome of an operation: onError with the failure, or onSuccess with the result.
 */
package unnamed;

public interface ResultCallback5 {
    void onError(Exception exception);

    void onSuccess(Object result);
}
