/* Stand-in for AndroidX activity's back-press callback. */
package androidx.activity;

public abstract class OnBackPressedCallback {
	public volatile boolean enabled;

	public OnBackPressedCallback(boolean enabled) {
		this.enabled = enabled;
	}

	/** Handles a back press. */
	public abstract void handleOnBackPressed();
}
