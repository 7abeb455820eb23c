/*
 * Callback given a dispatcher, one item and the iterable it belongs to.
 */
package unnamed;

public interface IterableConsumer {
    void accept(EventDispatcher dispatcher, Object item, Iterable items);
}
