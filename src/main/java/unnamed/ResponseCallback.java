/*
 * Declares two callbacks: onError receives an Exception, and onResult receives an Object result.
 */
package unnamed;

public interface ResponseCallback {
    void onError(CharsetDefaults charsetDefaults, Exception exc, TaskHandle taskHandler, int i);

    void onResult(CharsetDefaults param1, Object param2, TaskHandle param3, int param4, CharsetDefaults param5);

}
