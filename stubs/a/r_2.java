/* Stand-in for AndroidX activity's edge to edge on SDK 28, under its shipped short name. */
package a;

import android.view.Window;
import android.view.WindowManager;

public class r_2 extends q_2 {
	@Override
	public void b(Window window) {
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		window.setAttributes(attributes);
	}
}
