/* Stand-in for AndroidX activity's edge to edge on SDK 29. */
package androidx.activity;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeApi29 extends EdgeToEdgeApi28 {
	@Override
	public void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View decorView, boolean statusBarDark, boolean navigationBarDark) {
		super.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
		// The bars keep the colours given instead of a scrim the system adds for contrast.
		window.setStatusBarContrastEnforced(false);
		window.setNavigationBarContrastEnforced(false);
	}
}
