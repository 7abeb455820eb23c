/*
 * Request subclass whose constructor passes url, method, headers and body unchanged to
 * BaseRequest; DEFAULT_FLAGS is zero.
 */
package unnamed;

import java.util.Map;

public final class DefaultFlagsEnum extends BaseRequest {

   public static final int DEFAULT_FLAGS;
   static {
      DEFAULT_FLAGS = 0;
   }

   public DefaultFlagsEnum(String url, int method, Map headers, String body) {
      super(url, method, headers, body);
   }
}
