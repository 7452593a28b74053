/* Stand-in for the plugin framework's JSON object, whose put calls throw no checked exception. */
package app.tauri.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {
	@Override
	public JSObject put(String name, int value) {
		return put(name, (Object) value);
	}

	@Override
	public JSObject put(String name, Object value) {
		try {
			super.put(name, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return this;
	}
}
