/* Stand-in for AndroidX activity's back dispatcher: the newest enabled callback takes a back press. */
package a;

import android.app.Activity;

import java.util.ArrayDeque;

public final class OnBackPressedDispatcher {
	private final ArrayDeque<v_2> callbacks = new ArrayDeque<>();

	/** Keeps the callback for as long as the owner, whose activity holds this dispatcher, lives. */
	public void a(Activity owner, v_2 callback) {
		callbacks.addFirst(callback);
	}

	/** Runs the newest enabled callback; false when none is enabled. */
	public boolean onBackPressed() {
		for (v_2 callback : callbacks) {
			if (callback.enabled) {
				callback.a();
				return true;
			}
		}
		return false;
	}
}
