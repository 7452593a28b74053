/* Stand-in for AndroidX activity's edge to edge on SDK 29, under its shipped short name. */
package a;

import android.view.View;
import android.view.Window;

public class s_2 extends r_2 {
	@Override
	public void M(F_2 statusBarStyle, F_2 navigationBarStyle, Window window, View decorView, boolean statusBarDark, boolean navigationBarDark) {
		super.M(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
		// The bars keep the colours given instead of a scrim the system adds for contrast.
		window.setStatusBarContrastEnforced(false);
		window.setNavigationBarContrastEnforced(false);
	}
}
