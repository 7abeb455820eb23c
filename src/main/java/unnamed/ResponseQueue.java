package unnamed;

import java.util.ArrayDeque;

/**
 * Plans the routes a call may reach its server by (okhttp 5's RoutePlanner, which okhttp 4.12 in
 * the build does not have), as the exchange finder (TypedWrapper.getController) reads it: the
 * call it plans for, the plans put off for later, the next plan to try, and whether any route is
 * left after a failed connection.
 */
public abstract class ResponseQueue {
    /** The call the routes are planned for; its canceled mark ends the finder's loop. */
    public final CallState call;

    /** Follow-up plans that a connect attempt handed back; they are tried before new ones. */
    public final ArrayDeque<Plan> deferredPlans = new ArrayDeque<>();

    protected ResponseQueue(CallState call) {
        this.call = call;
    }

    /** The next plan to try: a put-off plan first, else a new one. */
    public abstract Plan nextPlan();

    /** Whether another route is left to try; failed is the connection that just failed, or null. */
    public abstract boolean hasNext(ConnectionController failed);

    /** The state of the planned call that the finder reads. */
    public static final class CallState {
        public volatile boolean canceled;
    }
}
