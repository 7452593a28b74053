/* Stand-in for AndroidX activity's default bar scrims. */
package androidx.activity;

public final class EdgeToEdge {
	/** Mostly opaque white, behind dark bar icons. */
	public static int getDefaultLightScrim() {
		return 0xE6FFFFFF;
	}

	/** Half-opaque near-black, behind light bar icons. */
	public static int getDefaultDarkScrim() {
		return 0x80121212;
	}
}
