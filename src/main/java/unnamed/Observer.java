/*
 * Callback contract whose one method is handed another Observer.
 */
package unnamed;

public interface Observer {
    void update(Observer other);
}
