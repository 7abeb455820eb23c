package unnamed;

/**
 * A value with named properties of its own. Such values are shared, not copied, when the object
 * that holds them is copied.
 */
public interface JsNative {
    boolean hasProperty(String property);

    /** The property's value, or JsValue.UNDEFINED when there is none. */
    JsValue get(String property);

    /** Sets the property; null removes it. */
    void put(String property, JsValue value);
}
