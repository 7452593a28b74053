/*
 * Stand-in for the plugin framework's invoke: one call from page script to a plugin command, with
 * its arguments, their parser, and the outcome kept for whoever made the call.
 */
package app.tauri.plugin;

public final class Invoke {
	public final JSObject c;
	public final ArgParser d = new ArgParser();
	public volatile JSObject resolved;
	public volatile String rejected;

	public Invoke(JSObject args) {
		this.c = args;
	}

	/** Rejects the call with a message. */
	public void b(String message) {
		rejected = message;
	}

	/** Resolves the call with a result. */
	public void d(JSObject result) {
		resolved = result;
	}
}
