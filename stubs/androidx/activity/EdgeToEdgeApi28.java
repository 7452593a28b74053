/* Stand-in for AndroidX activity's edge to edge on SDK 28. */
package androidx.activity;

import android.view.Window;
import android.view.WindowManager;

public class EdgeToEdgeApi28 extends EdgeToEdgeApi26 {
	@Override
	public void adjustLayoutInDisplayCutoutMode(Window window) {
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		window.setAttributes(attributes);
	}
}
