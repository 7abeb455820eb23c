/*
 * Callback taking two untyped arguments and returning nothing.
 */
package unnamed;

public interface BiCallback {
    void accept(Object first, Object second);
}
