/*
 * An EL function mapper that resolves nothing: every prefix and name yields null.
 */
package unnamed;

import java.lang.reflect.Method;

import javax.el.FunctionMapper;

public final class NoOpFunctionMapper extends FunctionMapper {
   @Override
   public Method resolveFunction(String prefix, String name) {
      return null;
   }
}
