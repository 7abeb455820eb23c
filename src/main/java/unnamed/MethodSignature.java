package unnamed;

/**
 * The common type of the single-method function interfaces (the library's Function marker).
 */
public interface MethodSignature extends kotlin.Function {
}
