/* Stand-in for AndroidX activity's edge to edge on SDK 26 and 27. */
package androidx.activity;

import android.view.View;

public class EdgeToEdgeApi26 extends EdgeToEdgeApi23 {
	@Override
	public int lightBarFlags(boolean statusBarDark, boolean navigationBarDark) {
		return super.lightBarFlags(statusBarDark, navigationBarDark) | (navigationBarDark ? 0 : View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
	}
}
