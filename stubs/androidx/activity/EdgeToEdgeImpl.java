/*
 * Stand-in for AndroidX activity's edge-to-edge set-up; EdgeToEdgeApi23 to EdgeToEdgeApi30 are its
 * versions per SDK level.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

public interface EdgeToEdgeImpl {
	/** Lays the window out edge to edge and colours each bar from its style. */
	void setUp(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View decorView, boolean statusBarDark, boolean navigationBarDark);

	/** Lets the content reach into display cutouts. */
	void adjustLayoutInDisplayCutoutMode(Window window);
}
