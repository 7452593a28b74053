/* Stand-in for AndroidX activity's system bar style, under its shipped short name. */
package a;

import F1.l_2;

public final class F_2 {
	public final int lightScrim;
	public final int darkScrim;
	public final l_2 isDark;

	public F_2(int lightScrim, int darkScrim, l_2 isDark) {
		this.lightScrim = lightScrim;
		this.darkScrim = darkScrim;
		this.isDark = isDark;
	}

	public int scrim(boolean dark) {
		return dark ? darkScrim : lightScrim;
	}
}
