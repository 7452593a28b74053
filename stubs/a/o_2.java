/* Stand-in for AndroidX activity's default bar scrims, under its shipped short name. */
package a;

public final class o_2 {
	/** Mostly opaque white, behind dark bar icons. */
	public static final int a = 0xE6FFFFFF;
	/** Half-opaque near-black, behind light bar icons. */
	public static final int b = 0x80121212;
}
