/* Stand-in for AndroidX activity's edge to edge below SDK 26. */
package androidx.activity;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeApi23 implements EdgeToEdgeImpl {
	@Override
	public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View decorView, boolean statusBarDark, boolean navigationBarDark) {
		window.setStatusBarColor(statusBarStyle.scrim(statusBarDark));
		window.setNavigationBarColor(navigationBarStyle.scrim(navigationBarDark));
		decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | lightBarFlags(statusBarDark, navigationBarDark));
	}

	/** Dark icons on a bar that is not dark; only the status bar has them below SDK 26. */
	public int lightBarFlags(boolean statusBarDark, boolean navigationBarDark) {
		return statusBarDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
	}

	@Override
	public void adjustLayoutInDisplayCutoutMode(Window window) {
		// Display cutouts have no window setting before SDK 28.
	}
}
