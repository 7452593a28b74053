/* Stand-in for the plugin framework's base class of a plugin, made with the app's activity. */
package app.tauri.plugin;

import android.app.Activity;

public abstract class Plugin {
	protected final Activity activity;

	public Plugin(Activity activity) {
		this.activity = activity;
	}
}
