/* Stand-in for AndroidX activity's night-mode check, under its shipped short name. */
package a;

import android.content.res.Configuration;
import android.content.res.Resources;

import F1.l_2;

/** Tells from Resources whether the night UI mode is on. */
public final class E_2 implements l_2 {
	public static final l_2 e = new E_2();

	@Override
	public Object d(Object resources) {
		int night = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		return night == Configuration.UI_MODE_NIGHT_YES;
	}
}
