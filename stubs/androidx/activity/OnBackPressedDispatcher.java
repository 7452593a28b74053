/* Stand-in for AndroidX activity's back dispatcher: the newest enabled callback takes a back press. */
package androidx.activity;

import android.app.Activity;

import java.util.ArrayDeque;

public final class OnBackPressedDispatcher {
	private final ArrayDeque<OnBackPressedCallback> callbacks = new ArrayDeque<>();

	/** Keeps the callback for as long as the owner, whose activity holds this dispatcher, lives. */
	public void addCallback(Activity owner, OnBackPressedCallback callback) {
		callbacks.addFirst(callback);
	}

	/** Runs the newest enabled callback; false when none is enabled. */
	public boolean onBackPressed() {
		for (OnBackPressedCallback callback : callbacks) {
			if (callback.enabled) {
				callback.handleOnBackPressed();
				return true;
			}
		}
		return false;
	}
}
