/*
 * Stand-in for the plugin framework's invoke: one call from page script to a plugin command, with
 * its arguments and the outcome kept for whoever made the call. Gson parses the arguments.
 */
package app.tauri.plugin;

import com.google.gson.Gson;

public final class Invoke {
	private final JSObject args;
	public volatile JSObject resolved;
	public volatile String rejected;

	public Invoke(JSObject args) {
		this.args = args;
	}

	/** Builds the command's argument class from the arguments. */
	public <T> T parseArgs(Class<T> type) {
		return new Gson().fromJson(args.toString(), type);
	}

	/** Rejects the call with a message. */
	public void reject(String message) {
		rejected = message;
	}

	/** Resolves the call with a result. */
	public void resolve(JSObject result) {
		resolved = result;
	}
}
