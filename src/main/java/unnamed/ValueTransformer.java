/*
 * Single-method contract that turns a value into another object, with an Emitter also supplied.
 */
package unnamed;

public interface ValueTransformer {
    Object apply(Object value, Emitter emitter);
}
