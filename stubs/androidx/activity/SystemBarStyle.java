/* Stand-in for AndroidX activity's system bar style. */
package androidx.activity;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class SystemBarStyle {
	public final int lightScrim;
	public final int darkScrim;
	public final Function1<Resources, Boolean> detectDarkMode;

	public SystemBarStyle(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
		this.lightScrim = lightScrim;
		this.darkScrim = darkScrim;
		this.detectDarkMode = detectDarkMode;
	}

	public int scrim(boolean dark) {
		return dark ? darkScrim : lightScrim;
	}
}
