package unnamed;

/**
 * One way of reaching a server that the route planning tries in turn (TypedWrapper.getController):
 * not ready plans connect over TCP, then TLS; a ConnectResult tells of a follow-up plan or a
 * failure, and a plan that got through hands back its connection.
 */
public interface Plan {
    boolean isReady();

    ConnectResult connectTcp();

    ConnectResult connectTls();

    ConnectionController handleSuccess();
}
