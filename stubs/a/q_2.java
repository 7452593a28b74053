/* Stand-in for AndroidX activity's edge to edge on SDK 26 and 27, under its shipped short name. */
package a;

import android.view.View;

public class q_2 extends p_2 {
	@Override
	public int lightBarFlags(boolean statusBarDark, boolean navigationBarDark) {
		return super.lightBarFlags(statusBarDark, navigationBarDark) | (navigationBarDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
	}
}
