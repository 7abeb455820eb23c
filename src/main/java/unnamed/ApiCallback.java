/*
 * Funnels results from two callback styles into one ResultCallback: the Callback3 methods take a
 * request with its response, and handle takes an Event2. Every outcome ends in exactly one
 * resumeWith or onComplete call on delegate. Errors are passed along as a Failure wrapping the
 * exception rather than thrown.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.KotlinNullPointerException;

import retrofit2.HttpException;

public final class ApiCallback implements Callback3, ActionHandler {
    public final ResultCallback delegate;

   public ApiCallback(ResultCallback delegate) {
      this.delegate = delegate;
   }

   @Override
   public void onFailure(Throwable throwable) {
      ResultCallback callback = this.delegate;
      Failure result = new Failure(throwable);
      callback.resumeWith(result);
   }

   @Override
   public void onResponse(AsyncRequest request, Response response) {
      ResultCallback callback = this.delegate;
      if (response.status.successful) {
         Object body = response.body;
         // A successful status with a null body is turned into an error. The ReflectedMethodInfo
         // fetched from the request status's provider names the class and method, giving a message
         // such as "Response from <class name>.<method name> was null but response body type was
         // declared as non-null".
         if (body == null) {
            RequestStatus status = request.getStatus();
            ModelClass invocationClass = ClassKeyFactory.of(ReflectedMethodInfo.class);
            ReflectedMethodInfo value = (ReflectedMethodInfo)invocationClass.clazz.cast(status.provider.get(invocationClass));
            Class responseClass = value.targetClass;
            Method responseMethod = value.method;
            StringBuilder error = (new StringBuilder("Response from ")).append(responseClass.getName());
            StringBuilder message = error.append('.').append(responseMethod.getName());
            message = message.append(" was null but response body type was declared as non-null");

            KotlinNullPointerException exception = new KotlinNullPointerException(message.toString());
            callback.resumeWith(new Failure(exception));
         } else {
            callback.resumeWith(body);
         }
      } else {
         // Any unsuccessful status becomes an HttpException built from the whole response, so the
         // body is never read on this path.
         HttpException exception = new HttpException(response);
         callback.resumeWith(new Failure(exception));
      }

   }

   @Override
   public void handle(Event2 event2) {
      Exception exception = event2.getError();
      ResultCallback dataCallback = this.delegate;
      if (exception == null) {
         // With no error, an empty event completes with null instead of resuming with a value.
         if(event2.isEmpty) {
             dataCallback.onComplete(null);
         } else {
             Object value = event2.getValue();
             dataCallback.resumeWith(value);
         }
      } else {
         Failure failure = new Failure(exception);
         dataCallback.resumeWith(failure);
      }
   }



}
