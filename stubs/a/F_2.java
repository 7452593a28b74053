/* Stand-in for AndroidX activity's system bar style, under its shipped short name. */
package a;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class F_2 {
	public final int lightScrim;
	public final int darkScrim;
	public final Function1<Resources, Boolean> isDark;

	public F_2(int lightScrim, int darkScrim, Function1<Resources, Boolean> isDark) {
		this.lightScrim = lightScrim;
		this.darkScrim = darkScrim;
		this.isDark = isDark;
	}

	public int scrim(boolean dark) {
		return dark ? darkScrim : lightScrim;
	}
}
