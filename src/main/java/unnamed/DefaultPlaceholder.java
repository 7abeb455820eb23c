/*
 * Declares a final EncoderContext subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultPlaceholder extends EncoderContext {
}
