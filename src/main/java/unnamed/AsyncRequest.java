package unnamed;

public interface AsyncRequest<T> extends Cloneable {

    void cancel();

    AsyncRequest clone();

    void enqueue(Callback3 callback3);

    boolean isCanceled();

    HttpRequest request();

    CallTimeout timeout();
}
