/*
 * Looks up a MessageInfo by class and says which classes it serves.
 */
package unnamed;

public interface ServiceProvider {
  MessageInfo getService(Class serviceClass);

  boolean supports(Class serviceClass);
}
