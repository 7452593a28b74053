/* Stand-in for the plugin framework's argument parser; Gson builds the class from the arguments. */
package app.tauri.plugin;

import com.google.gson.Gson;

public final class ArgParser {
	private final Gson gson = new Gson();

	public Object i(Class<?> type, Object args) {
		return gson.fromJson(args.toString(), type);
	}
}
