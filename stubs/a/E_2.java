/* Stand-in for AndroidX activity's night-mode check, under its shipped short name. */
package a;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Tells from Resources whether the night UI mode is on. */
public final class E_2 implements Function1<Resources, Boolean> {
	public static final Function1<Resources, Boolean> e = new E_2();

	@Override
	public Boolean invoke(Resources resources) {
		int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
		return night == Configuration.UI_MODE_NIGHT_YES;
	}
}
