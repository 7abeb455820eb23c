/*
 * Final BaseRequest subclass whose constructor passes every argument unchanged to BaseRequest.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonFrame extends BaseRequest {

  public JsonFrame(String url, int method, JSONObject jsonObject, String name, String date) {
    super(url, method, jsonObject, name, date);
  }
}
