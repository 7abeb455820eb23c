/*
 * Holds a session's state, two wrappers, credential bytes and a status code in final fields set
 * once by the constructor, and exposes three of them through the ApiResponse getters.
 */
package unnamed;

public final class PortalSession extends ApiResponse {
   public final SessionState2 state;
   public final TypedWrapper2 firstWrapper;
   public final TypedWrapper2 secondWrapper;
   public final Bytes credentials;
   public final Integer statusCode;

   public PortalSession(SessionState2 state, TypedWrapper2 firstWrapper, TypedWrapper2 secondWrapper, Bytes credentials, Integer statusCode) {
      this.state = state;
      this.firstWrapper = firstWrapper;
      this.secondWrapper = secondWrapper;
      this.credentials = credentials;
      this.statusCode = statusCode;
   }

   @Override
   public final Integer getStatusCode() {
      return this.statusCode;
   }

   /**
    * Returns the state field, so SessionState2 serves as the ConditionProbe; neither wrapper has a
    * getter in this class.
    */
   @Override
   public final ConditionProbe getConfig() {
      return this.state;
   }

   @Override
   public final Bytes getCredentials() {
      return this.credentials;
   }
}
