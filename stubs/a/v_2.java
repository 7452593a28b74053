/* Stand-in for AndroidX activity's back-press callback, under its shipped short name. */
package a;

public abstract class v_2 {
	public volatile boolean enabled;

	public v_2(boolean enabled) {
		this.enabled = enabled;
	}

	/** Handles a back press. */
	public abstract void a();
}
