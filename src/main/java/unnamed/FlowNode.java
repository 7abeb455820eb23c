package unnamed;

/**
 * A node of a running flow that holds one callback; DisplayUtils.clearCallback detaches it by
 * setting the callback to null.
 */
public interface FlowNode {
    void setCallback(Object callback);
}
