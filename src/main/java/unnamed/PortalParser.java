/*
 * Turns a JSON object, using a TVG database provider, into a ParsedSource.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface PortalParser {
    ParsedSource parse(TvgDatabaseProvider tvgDatabaseProvider, JSONObject jsonObject) throws JSONException;
}
