package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * Stands for the app's Parse back end (its cloud functions, sign-in and device activation): every
 * request is refused with Parse's error answer, as a back end that turns the device away gives it.
 */
public final class ParseBackEnd extends StubServer {

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        send(exchange, 400, "application/json", "{\"code\":141,\"error\":\"This device can't be activated\"}");
    }
}
