/*
 * Stand-in for AndroidX activity's edge-to-edge set-up, under its shipped short name; a.p_2 to
 * a.t_2 are its versions per SDK level.
 */
package R1;

import android.view.View;
import android.view.Window;

import a.F_2;

public abstract class a_2 {
	/** Lays the window out edge to edge and colours each bar from its style. */
	public abstract void M(F_2 statusBarStyle, F_2 navigationBarStyle, Window window, View decorView, boolean statusBarDark, boolean navigationBarDark);

	/** Lets the content reach into display cutouts. */
	public abstract void b(Window window);
}
