package unnamed;

import kotlin.jvm.internal.FunctionBase;

/**
 * A function object that tells how many arguments it takes (its kind). It is the library's
 * FunctionBase, whose arity the library reads when it checks or prints a lambda.
 */
public interface Kinded extends FunctionBase {
    int getKind();

    @Override
    default int getArity() {
        return getKind();
    }
}
